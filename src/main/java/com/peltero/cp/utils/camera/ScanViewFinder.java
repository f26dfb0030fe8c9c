/*
 * Draws a scanner overlay over the frame rectangle given through setFrame. A translucent mask
 * covers everything outside the frame, and corner brackets mark its edges. While scanning, a line
 * sweeps down the frame, and each draw asks for another redraw of the frame area, which animates
 * it. When not scanning, two dashed guide lines can be shown at fractions of the frame height. A
 * warning string is drawn centred above the frame bottom. Nothing is drawn until a frame is set.
 */
package com.peltero.cp.utils.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

public class ScanViewFinder extends View {

    private int maskColor = Color.parseColor("#80000000");
    private int lineColor = 0xff00ff00;
    private int dashColor = 0xffffffff;

    //此时预览的框
    private Rect frame;

    //是否开始
    private boolean isScan = false;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintText;

    //各种尺寸
    private float density;
    private float scaledensity;
    private float strokeWidth;
    /**
     * Length of each corner bracket arm in pixels, 20dp, so 60 at density 3.
     */
    private int ScreenRate;

    //motionLine
    private float stopY;
    private Paint paintLine;

    //dash
    private Paint paintDashLine;
    /**
     * Top and bottom guide positions as fractions of the frame height; 0.25 places a line a
     * quarter of the way down.
     */
    private Pair<Float, Float> mPairLine;
    private Path pathTop;
    private Path pathBottom;

    //预警信息
    private String warningInfo;

    public ScanViewFinder(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(maskColor);
        density = context.getResources().getDisplayMetrics().density;
        scaledensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The package must define a color resource named colorPrimary; it replaces the green
        // default for the brackets and sweep line.
        int colorId = this.getResources().getIdentifier("colorPrimary", "color", context.getPackageName());
        lineColor = context.getResources().getColor(colorId);

        ScreenRate = (int) (20 * density);

        warningInfo = "";   //重置
    }

    public boolean isScan() {
        return isScan;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        //帧上
        canvas.drawRect(0, 0, width, frame.top, paint);
        //帧左
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        //帧右
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        //帧下
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        //获得竖线的长度
        int hight = frame.bottom - frame.top;
        //初始移动线
        if (paintLine == null) {
            paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintLine.setColor(lineColor);
            strokeWidth = 3 * density;
            paintLine.setStrokeWidth(strokeWidth);
        }

        if (paintDashLine == null) {
            paintDashLine = new Paint();
            paintDashLine.setAntiAlias(true);
            paintDashLine.setStyle(Paint.Style.STROKE);
            paintDashLine.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
            paintDashLine.setColor(dashColor);
            paintDashLine.setStrokeWidth(1 * density);
        }
        if (paintText == null) {
            paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintText.setColor(Color.WHITE);
            paintText.setStrokeWidth(2);
            paintText.setTextSize(16f * scaledensity);
            paintText.setTypeface(Typeface.create("System", Typeface.NORMAL));
        }

        // Each line is shifted half a stroke inward so the stroke stays inside the frame. At
        // density 3 the stroke is 9px, so the top arm sits at top+4.5 and spans 60px.
        canvas.drawLine(frame.left, frame.top + strokeWidth / 2, frame.left + ScreenRate,
                frame.top + strokeWidth / 2, paintLine);
        canvas.drawLine(frame.left + strokeWidth / 2, frame.top, frame.left + strokeWidth / 2,
                frame.top + ScreenRate, paintLine);
        canvas.drawLine(frame.right - ScreenRate, frame.top + strokeWidth / 2, frame.right,
                frame.top + strokeWidth / 2, paintLine);
        canvas.drawLine(frame.right - strokeWidth / 2, frame.top, frame.right - strokeWidth / 2,
                frame.top + ScreenRate, paintLine);
        canvas.drawLine(frame.left, frame.bottom - strokeWidth / 2, frame.left + ScreenRate,
                frame.bottom - strokeWidth / 2, paintLine);
        canvas.drawLine(frame.left + strokeWidth / 2, frame.bottom - ScreenRate,
                frame.left + strokeWidth / 2, frame.bottom, paintLine);
        canvas.drawLine(frame.right - ScreenRate, frame.bottom - strokeWidth / 2, frame.right,
                frame.bottom - strokeWidth / 2, paintLine);
        canvas.drawLine(frame.right - strokeWidth / 2, frame.bottom - ScreenRate,
                frame.right - strokeWidth / 2, frame.bottom, paintLine);

        // Wraps the sweep back to the top once it reaches the frame height; for a 600px frame that
        // happens after 300 steps of 2.
        if (stopY >= hight) {
            stopY = 0;
        }
        if (isScan()) {
            // The line is inset by one stroke width on each side.
            stopY += 2;
            canvas.drawLine(frame.left + strokeWidth, frame.top + stopY,
                    frame.right - strokeWidth, frame.top + stopY, paintLine);
        }


        if (mPairLine != null && !isScan()) {
            float top = mPairLine.first;
            float bottom = mPairLine.second;
            pathTop.reset();
            pathBottom.reset();
            float x = strokeWidth *4;
            pathTop.moveTo(frame.left + x, frame.top + frame.height() * top);
            pathTop.lineTo(frame.right - x, frame.top + frame.height() * top);
            canvas.drawPath(pathTop, paintDashLine);
            pathBottom.moveTo(frame.left + x, frame.top + frame.height() * bottom);
            pathBottom.lineTo(frame.right - x, frame.top + frame.height() * bottom);
            canvas.drawPath(pathBottom, paintDashLine);
        }

        float width2 = paintText.measureText(warningInfo);
        // Centred horizontally, with its baseline 60dp above the frame bottom.
        canvas.drawText(warningInfo, (width - width2) / 2, frame.bottom - 60 * density, paintText);

        //形成动画
        if (isScan()) {
            // Invalidating only the frame area runs onDraw again, which advances the sweep. The
            // loop ends when setScan(false) takes effect on the next draw.
            postInvalidate(frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    public void setFrame(Rect rect) {
        this.frame = rect;
        postInvalidate();
    }

    /**
     * Does not invalidate by itself; the change shows on the next draw.
     */
    public void setScan(boolean scan) {
        isScan = scan;
    }

    /**
     * 传入一对百分比
     */
    public void setPairLine(Pair<Float, Float> pair) {
        // New paths are allocated on every call; onDraw resets and reuses them.
        mPairLine = pair;
        pathTop = new Path();
        pathBottom = new Path();
    }

    public void setWarningInfo(String warningInfo) {
        this.warningInfo = warningInfo;
    }
}
