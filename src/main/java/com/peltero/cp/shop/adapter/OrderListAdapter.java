/*
 * Turns each order bean into a row. It builds the display text from the bean's fields, maps the
 * trade status to a Chinese label, and shows the ship button only for WAIT_SEND. The row and its
 * ship button share one click handler, which opens the goods screen with the order number. The
 * adapter holds the caller's list reference and does not change it.
 */
package com.peltero.cp.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.shop.model.ShopOrder;
import com.peltero.cp.shop.ui.ShopOrderActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.List;

/**
 * One row per merchant order: number, status, goods, payer, amount and date. A paid order opens
 * its goods on /shop/GoodsManage; one that waits for shipping also shows a ship button there.
 * The list is the presenter's own, so the presenter notifies after changing it.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    private final List<ShopOrder.TradeListBean> orders;
    private final ShopOrderActivity activity;

    public OrderListAdapter(List<ShopOrder.TradeListBean> orders, ShopOrderActivity activity) {
        this.orders = orders;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(LayoutInflater.from(activity).inflate(AppResources.Layout.item_shop_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        final ShopOrder.TradeListBean order = orders.get(position);
        holder.orderNo.setText("订单号：" + order.getUniqueTradeNo());
        holder.status.setText(statusText(order.getTradeStatus()));
        // Example: message "Tea" with count 3 gives "Tea 共3件"; a count of 0 or less drops the
        // count part, and an empty message shows "无商品信息".
        holder.goods.setText(StringUtil.isEmpty(order.getGoodsMessage()) ? "无商品信息"
                : order.getGoodsMessage() + (order.getGoodsNum() > 0 ? " 共" + order.getGoodsNum() + "件" : ""));
        holder.payer.setText(StringUtil.isEmpty(order.getPayerName()) ? "" : "付款人：" + order.getPayerName());
        holder.amount.setText("¥" + BizUtil.getAmount(order.getAmount()));
        // The pay date is preferred; the creation date is shown while the order has no pay date.
        holder.date.setText(StringUtil.isEmpty(order.getPayDate()) ? order.getCreateDate() : order.getPayDate());
        // The check ignores case, so "wait_send" also shows the button.
        boolean toSend = "WAIT_SEND".equalsIgnoreCase(order.getTradeStatus());
        holder.send.setVisibility(toSend ? View.VISIBLE : View.GONE);
        // A new listener is built on each bind so it captures this row's order; a recycled row
        // gets both listeners replaced.
        View.OnClickListener openGoods = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Any status other than INIT navigates, unknown ones included; equalsIgnoreCase
                // returns false for null, so a null status navigates too.
                if (!"INIT".equalsIgnoreCase(order.getTradeStatus())) {
                    activity.navigation(activity.build("/shop/GoodsManage")
                            .withString("intent_goods_orderno", order.getUniqueTradeNo()));
                }
            }
        };
        holder.itemView.setOnClickListener(openGoods);
        holder.send.setOnClickListener(openGoods);
    }

    /**
     * Matches the four known statuses case-insensitively. Any other value is shown as is, for
     * example "CLOSED" shows "CLOSED", and null becomes an empty string.
     */
    private static String statusText(String tradeStatus) {
        if ("INIT".equalsIgnoreCase(tradeStatus)) {
            return "待收款";
        } else if ("WAIT_SEND".equalsIgnoreCase(tradeStatus)) {
            return "待发货";
        } else if ("WAIT_CONFIRM".equalsIgnoreCase(tradeStatus)) {
            return "待确认";
        } else if ("SUCCESS".equalsIgnoreCase(tradeStatus)) {
            return "已完成";
        }
        return tradeStatus == null ? "" : tradeStatus;
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        final TextView orderNo;
        final TextView status;
        final TextView goods;
        final TextView payer;
        final TextView amount;
        final TextView date;
        final View send;

        OrderViewHolder(View itemView) {
            super(itemView);
            orderNo = (TextView) itemView.findViewById(AppResources.Id.item_order_no);
            status = (TextView) itemView.findViewById(AppResources.Id.item_order_status);
            goods = (TextView) itemView.findViewById(AppResources.Id.item_order_goods);
            payer = (TextView) itemView.findViewById(AppResources.Id.item_order_payer);
            amount = (TextView) itemView.findViewById(AppResources.Id.item_order_amount);
            date = (TextView) itemView.findViewById(AppResources.Id.item_order_date);
            // Kept as a plain View because only its visibility and click listener are used.
            send = itemView.findViewById(AppResources.Id.item_order_send);
        }
    }
}
