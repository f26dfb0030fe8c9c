/*
 * Shows month groups of trade orders as one flat RecyclerView list, each group being a header row
 * followed by one row per order. findItem, getItemCount and getItemViewType walk the group list
 * with the same running index and must stay in step. View type 0 is a header and 1 an order row.
 */
package com.peltero.cp.sale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.cp.AppResources;
import com.peltero.cp.sale.model.SaleTrade;
import com.peltero.cp.utils.BizUtil;

import java.util.List;

public class TradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * The caller's own list; every group's detail list is read without a null check.
     */
    List<SaleTrade.OrderInfoOfMonthDTOListBean> orders;
    Context context;
    LayoutInflater inflater;

    public TradeAdapter(List<SaleTrade.OrderInfoOfMonthDTOListBean> saleOrders, Context context) {
        orders = saleOrders;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns (0, group) for a header, (1, order) for a row, or null past the end. Example: groups
     * of 2 and 1 orders put headers at 0 and 3; position 2 moves idx to 3, and 2 + 2 - 3 = 1
     * selects the second order of the first group.
     */
    private Pair<Integer, ? extends Object> findItem(int position) {
        int idx = 0;
        int size = orders.size();
        for (int i = 0; i < size; i++) {
            if (position == idx) return new Pair<Integer, Object>(0, orders.get(i));
            int subSize = orders.get(i).getOrderInfoDetailDTOList().size();
            idx += (subSize + 1);
            if (position < idx) {
                return new Pair<Integer, Object>(1, orders.get(i).getOrderInfoDetailDTOList().get(position + subSize - idx));
            }
        }
        return null;
    }

    /**
     * Groups of 2 and 1 orders give 1+2+1+1 = 5 rows.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        int size = orders.size();
        for (int i = 0; i < size; i++) {
            count += 1;
            count += orders.get(i).getOrderInfoDetailDTOList().size();
        }
        return count;
    }

    /**
     * Same walk as findItem returning only the kind; positions past the end fall back to the
     * default type 0.
     */
    @Override
    public int getItemViewType(int position) {

        int idx = 0;
        int size = orders.size();
        for (int i = 0; i < size; i++) {
            if (position == idx) return 0;
            idx += 1;
            idx += orders.get(i).getOrderInfoDetailDTOList().size();
            if (position < idx) {
                return 1;
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Pair<Integer, ? extends Object> iobj = findItem(position);
        if (iobj.first == 0) {

            TradeHeaderHolder mhh = (TradeHeaderHolder) holder;
            SaleTrade.OrderInfoOfMonthDTOListBean sm = (SaleTrade.OrderInfoOfMonthDTOListBean) iobj.second;
            mhh.dateText.setText("" + sm.getYear() + "年" + sm.getMonth() + "月");
            // The total is the group's own sum field, not a sum of its loaded orders.
            mhh.sumText.setText("合计 " + sm.getSumAmount() + " 元");
        }
        else {
            TradeItemHolder mih = (TradeItemHolder) holder;
            SaleTrade.OrderInfoOfMonthDTOListBean.OrderInfoDetailDTOListBean sm = (SaleTrade.OrderInfoOfMonthDTOListBean.OrderInfoDetailDTOListBean) iobj.second;
            // The masked phone goes in full-width parentheses after the merchant name.
            mih.nameText.setText(sm.getMerchantName()+ "（" + BizUtil.maskPhone(sm.getPhoneNumber()) + "）");
            mih.dateText.setText(sm.getCashSuccessDate());
            mih.cateText.setText(sm.getFrontProductName());
            // The amount is shown as returned, prefixed with the currency sign and without number
            // formatting.
            mih.amountText.setText("¥ " + sm.getOrderAmount());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 inflates the header layout, any other type the order row; a null parent leaves the
        // root's layout_ attributes unapplied.
        if (viewType == 0) {
            TradeHeaderHolder rt = new TradeHeaderHolder(inflater.inflate(AppResources.Layout.list_sale_trx, null));
            return rt;
        }
        else {
            TradeItemHolder rt = new TradeItemHolder(inflater.inflate(AppResources.Layout.list_sale_trx_content, null));
            return rt;
        }
    }

    /**
     * Caches the order row's name, date, product and amount texts.
     */
    class TradeItemHolder extends RecyclerView.ViewHolder
    {
        TextView nameText;
        TextView dateText;
        TextView cateText;
        TextView amountText;

        public TradeItemHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(AppResources.Id.tv_trx_name);
            dateText = (TextView) itemView.findViewById(AppResources.Id.tv_trx_date);
            cateText = (TextView) itemView.findViewById(AppResources.Id.tv_trx_cate);
            amountText = (TextView) itemView.findViewById(AppResources.Id.tv_trx_amount);
        }
    }

    /**
     * Caches the header's month and total texts.
     */
    class TradeHeaderHolder extends RecyclerView.ViewHolder
    {
        TextView sumText;
        TextView dateText;

        public TradeHeaderHolder(View itemView) {
            super(itemView);
            sumText = (TextView) itemView.findViewById(AppResources.Id.tv_sale_trx_sum);
            dateText = (TextView) itemView.findViewById(AppResources.Id.tv_sale_trx_date);
        }
    }
}
