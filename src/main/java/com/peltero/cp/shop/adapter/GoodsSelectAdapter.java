/*
 * Keeps each item's ticked state in the item bean itself, so the state survives row recycling and
 * rebinding. The screen can tick or clear every row through setAllChecked, and it reads the ticked
 * items as a comma-joined string of detail numbers. After each tap the adapter works out again
 * whether all rows are ticked and passes the answer to GoodsManageActivity.setAllChecked.
 */
package com.peltero.cp.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.shop.model.GoodsManage;
import com.peltero.cp.shop.ui.GoodsManageActivity;

import java.util.List;

/**
 * The goods of an order still to be shipped, each with a check box. Ticking a row tells the
 * screen whether every row is now ticked, so its select-all box follows.
 */
public class GoodsSelectAdapter extends RecyclerView.Adapter<GoodsSelectAdapter.GoodsViewHolder> {
    private final List<GoodsManage.TradeDetailListBean> goods;
    private final GoodsManageActivity activity;

    public GoodsSelectAdapter(List<GoodsManage.TradeDetailListBean> goods, GoodsManageActivity activity) {
        this.goods = goods;
        this.activity = activity;
    }

    /**
     * Writes the flag into every bean and then redraws all rows, so each check box takes the new
     * state on rebind; with an empty list only the redraw happens.
     */
    public void setAllChecked(boolean checked) {
        for (GoodsManage.TradeDetailListBean item : goods) {
            item.setCheck(checked);
        }
        notifyDataSetChanged();
    }

    /**
     * first: whether there are goods at all; second: the ticked detail numbers joined by commas,
     * or null when none is ticked.
     */
    public Pair<Boolean, String> getSelectedDetailNos() {
        // Example: ticked items with numbers A1 and B2 give "A1,B2"; a comma is added only before
        // the second and later entries.
        StringBuilder nos = new StringBuilder();
        for (GoodsManage.TradeDetailListBean item : goods) {
            if (item.isCheck()) {
                if (nos.length() > 0) {
                    nos.append(',');
                }
                nos.append(item.getUniqueTradeDetailNo());
            }
        }
        // first is false only for an empty list, so a caller can tell "no goods" from "goods but
        // nothing ticked", which comes back as (true, null).
        return new Pair<>(!goods.isEmpty(), nos.length() == 0 ? null : nos.toString());
    }

    /**
     * True only when the list is non-empty and no bean is unticked, so an empty list never counts
     * as all ticked.
     */
    private boolean allChecked() {
        for (GoodsManage.TradeDetailListBean item : goods) {
            if (!item.isCheck()) {
                return false;
            }
        }
        return !goods.isEmpty();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(activity).inflate(AppResources.Layout.item_goods_select, parent, false));
    }

    @Override
    public void onBindViewHolder(final GoodsViewHolder holder, int position) {
        final GoodsManage.TradeDetailListBean item = goods.get(position);
        holder.name.setText(item.getGoodsName());
        holder.num.setText("x" + item.getNum());
        // The box is set from the bean, and the handler is a click listener, which setChecked does
        // not fire, so binding never changes the bean.
        holder.check.setChecked(item.isCheck());
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics SDK before the adapter's own handling.
                VdsAgent.onClick(this, v);
                // By the time the click arrives the CheckBox has already toggled itself, so its
                // new state is copied into the bean that rebinding and getSelectedDetailNos read.
                item.setCheck(holder.check.isChecked());
                activity.setAllChecked(allChecked());
            }
        });
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView name;
        final TextView num;

        GoodsViewHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(AppResources.Id.item_goods_check);
            name = (TextView) itemView.findViewById(AppResources.Id.item_goods_name);
            num = (TextView) itemView.findViewById(AppResources.Id.item_goods_num);
        }
    }
}
