/*
 * Shows month groups of merchants as one flat RecyclerView list, where each group is a header row
 * followed by one row per merchant in it. findItem, getItemCount and getItemViewType each walk the
 * group list from the start with the same running index, so they must stay in step. View type 0 is
 * a header and 1 is a merchant row. The list is the caller's own instance, so the caller's changes
 * appear after a notify call.
 */
package com.peltero.cp.sale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltero.cp.AppResources;
import com.peltero.cp.sale.model.SaleMerchant;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.List;

public class MerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Each group's merchant list is read here without a null check, so every group reaching this
     * adapter needs a non-null list.
     */
    List<SaleMerchant.DataBean> merchants;
    Context      context;
    LayoutInflater inflater;

    public MerchantAdapter(List<SaleMerchant.DataBean> saleMerchants, Context context) {
        merchants = saleMerchants;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns (0, group) for a header, (1, merchant) for a row, or null past the end. After idx +=
     * subSize + 1, idx is the next header, so position + subSize - idx is the offset after the
     * current header. Example: groups of 3 and 2 put headers at 0 and 4; position 6 moves idx to
     * 4, then to 7, and 6 + 2 - 7 = 1 picks the second merchant of the second group.
     */
    private Pair<Integer, ? extends Object> findItem(int position) {
        int idx = 0;
        int size = merchants.size();
        for (int i = 0; i < size; i++) {
            if (position == idx) return new Pair<Integer, Object>(0, merchants.get(i));
            int subSize = merchants.get(i).getMerchantInfos().size();
            idx += (subSize + 1);
            if (position < idx) {
                return new Pair<Integer, Object>(1, merchants.get(i).getMerchantInfos().get(position + subSize - idx));
            }
        }
        return null;
    }

    /**
     * One header per group plus its merchants: groups of 3 and 2 give 7 rows.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        int size = merchants.size();
        for (int i = 0; i < size; i++) {
            count += 1;
            count += merchants.get(i).getMerchantInfos().size();
        }
        return count;
    }

    /**
     * Same walk as findItem, reporting only the kind; a position past the end falls back to
     * RecyclerView's default type 0.
     */
    @Override
    public int getItemViewType(int position) {

        int idx = 0;
        int size = merchants.size();
        for (int i = 0; i < size; i++) {
            if (position == idx) return 0;
            idx += 1;
            idx += merchants.get(i).getMerchantInfos().size();
            if (position < idx) {
                return 1;
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // findItem returns null out of range, so this relies on RecyclerView binding only
        // positions below getItemCount.
        Pair<Integer, ? extends Object> iobj = findItem(position);
        if (iobj.first == 0) {

            MerchantHeaderHolder mhh = (MerchantHeaderHolder) holder;
            SaleMerchant.DataBean sm = (SaleMerchant.DataBean) iobj.second;
            mhh.dateText.setText("" + sm.getYear() + "年" + sm.getMonth() + "月");
            // The total comes from the group's own count field, not from the size of its loaded
            // merchant list.
            mhh.sumText.setText("合计 " + sm.getMerchantNum() + " 个");
        }
        else {
            MerchantItemHolder mih = (MerchantItemHolder) holder;
            SaleMerchant.DataBean.MerchantInfosBean sm = (SaleMerchant.DataBean.MerchantInfosBean) iobj.second;
            String m = sm.getMerchantName();
            // With no name only the masked phone is shown; otherwise it follows the name in
            // full-width parentheses.
            if(StringUtil.isEmpty(m)){
                mih.nameText.setText(BizUtil.maskPhone(sm.getMobilePhone()));
            }
            else {

                mih.nameText.setText(m + "（" + BizUtil.maskPhone(sm.getMobilePhone()) + "）");
            }

            mih.dateText.setText("" + sm.getCreateTime());

            // Each icon is set to VISIBLE or GONE on every bind because holders are recycled; only
            // a flag value of 1 shows it.
            if(sm.getAuthFlag() == 1){
                mih.authIcon.setVisibility(View.VISIBLE);
            }
            else {
                mih.authIcon.setVisibility(View.GONE);
            }

            if(sm.getTradeFlag() == 1){
                mih.trxIcon.setVisibility(View.VISIBLE);
            }
            else {
                mih.trxIcon.setVisibility(View.GONE);
            }
            if(sm.getVipFlag() == 1){
                mih.vipIcon.setVisibility(View.VISIBLE);
            }
            else {
                mih.vipIcon.setVisibility(View.GONE);
            }
            if(sm.getAuthWalletFlag() == 1){
                mih.walletIcon.setVisibility(View.VISIBLE);
            }
            else {
                mih.walletIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0 inflates the header layout and any other type the merchant row; with a null parent the
        // layout root's layout_ attributes are not applied.
        if (viewType == 0) {
            MerchantHeaderHolder rt = new MerchantHeaderHolder(inflater.inflate(AppResources.Layout.list_sale_merchant, null));
            return rt;
        }
        else {
            MerchantItemHolder rt = new MerchantItemHolder(inflater.inflate(AppResources.Layout.list_sale_mer_content, null));
            return rt;
        }
    }

    /**
     * Caches the row's name, date and four flag icons so binding does no view lookups.
     */
    class MerchantItemHolder extends RecyclerView.ViewHolder
    {
        TextView nameText;
        TextView dateText;
        ImageView authIcon;
        ImageView trxIcon;
        ImageView vipIcon;
        ImageView walletIcon;

        public MerchantItemHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(AppResources.Id.tv_mer_name);
            dateText = (TextView) itemView.findViewById(AppResources.Id.tv_mer_date);
            authIcon = (ImageView)itemView.findViewById(AppResources.Id.sale_iv_auth);
            trxIcon = (ImageView)itemView.findViewById(AppResources.Id.sale_iv_trx);
            vipIcon = (ImageView)itemView.findViewById(AppResources.Id.sale_iv_vip);
            walletIcon = (ImageView)itemView.findViewById(AppResources.Id.sale_iv_wallet);
        }
    }

    /**
     * Caches the header's month and total texts.
     */
    class MerchantHeaderHolder extends RecyclerView.ViewHolder
    {
        TextView sumText;
        TextView dateText;

        public MerchantHeaderHolder(View itemView) {
            super(itemView);
            sumText = (TextView) itemView.findViewById(AppResources.Id.tv_sale_mer_sum);
            dateText = (TextView) itemView.findViewById(AppResources.Id.tv_sale_mer_date);
        }
    }
}
