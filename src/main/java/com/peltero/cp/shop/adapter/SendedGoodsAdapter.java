/*
 * Binds each shipped item to a read-only row and picks the delivery text from the item's send
 * type. PICKUP, in any case, shows the pick-up label. Every other value, null included, shows the
 * courier name and tracking number, plus a purchase-order line when there is one. A null list is
 * treated as empty.
 */
package com.peltero.cp.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.cp.AppResources;
import com.peltero.cp.shop.model.GoodsManage;
import com.peltero.cp.shop.ui.GoodsManageActivity;
import com.peltero.cp.utils.StringUtil;

import java.util.List;

/**
 * The goods of an order already shipped: name, count and how they went (the courier and its
 * number, or picked up by the buyer). The two type values are also the deliverType sent when
 * shipping.
 */
public class SendedGoodsAdapter extends RecyclerView.Adapter<SendedGoodsAdapter.SendedViewHolder> {
    public static final String EXPRESS_TYPE = "EXPRESS";
    public static final String PICKUP_TYPE = "PICKUP";

    private final List<GoodsManage.SendedTradeDetailListBean> goods;
    private final GoodsManageActivity activity;

    public SendedGoodsAdapter(List<GoodsManage.SendedTradeDetailListBean> goods, GoodsManageActivity activity) {
        this.goods = goods;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called to read from it.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public SendedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SendedViewHolder(LayoutInflater.from(activity).inflate(AppResources.Layout.item_goods_sended, parent, false));
    }

    @Override
    public void onBindViewHolder(SendedViewHolder holder, int position) {
        GoodsManage.SendedTradeDetailListBean item = goods.get(position);
        holder.name.setText(item.getGoodsName());
        holder.num.setText("x" + item.getNum());
        // The comparison ignores case, and equalsIgnoreCase returns false for null, so a missing
        // type or EXPRESS falls to the courier branch.
        if (PICKUP_TYPE.equalsIgnoreCase(item.getShopSendType())) {
            holder.way.setText("买家自提");
        } else {
            // Example: courier "SF", number "123" and purchase order "P9" give "SF  123" with a
            // second line "进货单号：P9"; without a purchase order only the first line is shown.
            holder.way.setText(item.getLogisticsCompany() + "  " + item.getLogisticsOrderNo()
                    + (StringUtil.isEmpty(item.getPurchaseOrderNo()) ? "" : "\n进货单号：" + item.getPurchaseOrderNo()));
        }
    }

    static class SendedViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView num;
        final TextView way;

        SendedViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(AppResources.Id.item_sended_name);
            num = (TextView) itemView.findViewById(AppResources.Id.item_sended_num);
            way = (TextView) itemView.findViewById(AppResources.Id.item_sended_way);
        }
    }
}
