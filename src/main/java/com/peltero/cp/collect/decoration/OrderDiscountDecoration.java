/*
 * Item decoration for a RecyclerView of order discount entries. It leaves a gap above each item
 * whose entry type differs from the previous entry's, and paints a divider, background and centred
 * title into that gap only when the new group's type is "暂不可用". getItemOffsets reserves the gap
 * and onDraw uses the same change test to draw it. With firstDiscountHeader set, adapter position
 * p maps to list index p - 1, so position 0 has no entry and position 1 always opens a group;
 * otherwise position p maps to index p.
 */
package com.peltero.cp.collect.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.peltero.cp.collect.model.CalculateBathBean;
import com.peltero.cp.utils.LogUtil;

import java.util.List;

public class OrderDiscountDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    private List<CalculateBathBean.OrderDiscountInfo> discountInfos;

    private Paint bgPaint;   // 背景 画笔
    private Paint textPaint; // 文字 画笔
    /**
     * 40dp converted to pixels: height of the gap reserved above a group's first item.
     */
    private int headerHeight; // 头部高度
    /**
     * 12sp converted to pixels for the title text.
     */
    private int textSize; // 文字大小

    private Rect textBounds;  // 文字 区域

    private boolean firstItemHeader;

    public OrderDiscountDecoration(Context context, List<CalculateBathBean.OrderDiscountInfo> discountInfos, boolean firstDiscountHeader) {
        this.context = context;
        this.discountInfos = discountInfos;
        this.firstItemHeader = firstDiscountHeader;

        this.headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        this.textBounds = new Rect();

        //文字画笔初始化
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(textSize);

        //背景画笔初始化
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制"暂不可用"分组的头部
     */
    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams lp, int position) {

        // position here is a list index, already mapped by the caller.
        if("暂不可用".equals(discountInfos.get(position).getType())) {
            float textWidth = textPaint.measureText(discountInfos.get(position).getType());

            // Ascent is negative, so this half-sum is usually negative; it shifts the divider and
            // text relative to the gap's middle.
            float baseLineY = (textPaint.descent() + textPaint.ascent()) / 2;

            bgPaint.setColor(Color.parseColor("#FFD8D8D8"));
            // A one-pixel grey line across the gap near its vertical middle.
            c.drawRect(left, child.getTop() - lp.topMargin - (headerHeight / 2) + baseLineY, right, child.getTop() - lp.topMargin - (headerHeight / 2) + 1 + baseLineY, bgPaint);

            textPaint.setColor(Color.parseColor("#FFEAEAEA"));
            // textPaint is borrowed to fill between the line and the top of the gap, so its colour
            // must be set again before the text is drawn.
            c.drawRect(left, child.getTop() - lp.topMargin - (headerHeight / 2) + 1 + baseLineY, right, child.getTop() - lp.topMargin - headerHeight, textPaint);

            textPaint.setColor(Color.parseColor("#8A000000"));
            // The x value puts the text's midpoint at half of right.
            c.drawText(discountInfos.get(position).getType(), right/2-textWidth/2, child.getTop() - lp.topMargin - (headerHeight / 2 + baseLineY * 2 - 1), textPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = layoutParams.getViewLayoutPosition();
        // NO_POSITION is -1, so views without a layout position get no offset.
        if (position > RecyclerView.NO_POSITION) {

            if(firstItemHeader) {
                if(position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    // Example with types [A, A, B]: position 1 gets the gap, position 2 compares A
                    // with A and gets none, and position 3 compares B with A and gets the gap.
                    if (position > 1) {
                        if (!discountInfos.get(position - 1).getType().equals(discountInfos.get(position - 2).getType())) {
                            outRect.set(0, headerHeight, 0, 0);
                        } else {
                            outRect.set(0, 0, 0, 0);
                        }
                    } else {
                        outRect.set(0, headerHeight, 0, 0);
                    }
                }
            } else {
                //为该itemview 设置偏移，参数分别为 left,top,right,bottom
                if (position == 0) {
                    outRect.set(0, 0, 0, 0);
                } else if (!discountInfos.get(position).getType().equals((discountInfos.get(position - 1).getType()))) {
                    // Example with types [A, B]: position 0 gets no gap and position 1 gets one.
                    outRect.set(0, headerHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Draws beneath the attached children only, into the gaps reserved by getItemOffsets.
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int position = params.getViewLayoutPosition();
            LogUtil.e("position = "+position);
            if(firstItemHeader) {
                if (position > 1) {
                    if (!discountInfos.get(position-1).getType().equals(discountInfos.get(position-2).getType())) {
                        // The header belongs to list index position - 1, matching the offset
                        // mapping in getItemOffsets.
                        drawHeader(c, left, right, child, params, position - 1);
                    }
                } else if (position == 1) {
                    int index = position - 1;
                    drawHeader(c, left, right, child, params, index);
                }
            } else {
                if (position > 0) {
                    if (!discountInfos.get(position).getType().equals((discountInfos.get(position - 1).getType()))) {
                        drawHeader(c, left, right, child, params, position);
                    }
                }
            }
        }
    }

}
