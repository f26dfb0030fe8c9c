/*
 * Shows the banks supported for settlement debit cards in a two-column grid. The constructor sets
 * up the RecyclerView with an adapter over an empty list owned by the presenter, then requests the
 * bank list. onSuccess appends the response entries to that same list and notifies the adapter, so
 * the adapter keeps one list object for its whole life. Each cell builds a drawable name from the
 * bank code and looks up its icon by that name.
 */
package com.peltero.cp.certify.presenter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.peltero.cp.base.R;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.SupportCardBean;
import com.peltero.cp.certify.ui.SupportBanksActivity;
import com.peltero.cp.databinding.ActivitySupportBanksBinding;
import com.peltero.cp.databinding.ListBankCellBinding;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.view.RecycleDividerItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SupportBanksPresenter extends BasePresenter {

    private WeakReference<SupportBanksActivity> activityRef;
    private WeakReference<ActivitySupportBanksBinding> bindingRef;
    private BankAdapter adapter;
    /**
     * The adapter holds this same list by reference, so adding to it and notifying the adapter is
     * what updates the grid.
     */
    private List<SupportCardBean.SupportCardInfo> bankList;

    public SupportBanksPresenter(SupportBanksActivity activity, ActivitySupportBanksBinding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);
        setupRecycler();
        loadSupportBanks();
    }

    private String bankIconName(String code) {
        // Example: code "XYZ" becomes "bank_xyz", which must match the name of a drawable
        // resource.
        return "bank_" + code.toLowerCase();
    }

    private void setupRecycler() {
        // If the activity has already been collected, the whole setup is skipped.
        if (null != activityRef.get()) {
            bindingRef.get().cerRcvBanks.setLayoutManager((new GridLayoutManager(activityRef.get(), 2)));
            bindingRef.get().cerRcvBanks.addItemDecoration(new RecycleDividerItem(activityRef.get()));
            bankList = new ArrayList<>();
            adapter = new BankAdapter(activityRef.get(), bankList);
            bindingRef.get().cerRcvBanks.setAdapter(adapter);
        }
    }

    public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Both counts start at 0 and nothing here changes them, so every position is a data row of
         * type 1.
         */
        private int headCount = 0;
        private int footCount = 0;
        private Context context;
        private List<SupportCardBean.SupportCardInfo> banks;

        public BankAdapter(Context context, List<SupportCardBean.SupportCardInfo> banks) {
            this.context = context;
            this.banks = banks;
        }

        public int getDataCount() {
            return banks.size();
        }

        @Override
        public int getItemCount() {
            // Example: with 5 banks and no header or footer this returns 5.
            return headCount + getDataCount() + footCount;
        }

        //设置类型，方便后续创建
        @Override
        public int getItemViewType(int position) {
            //头部,headCount不为0表示需要显示头，position还是显示的头，那么类型自然是0
            if (headCount != 0 && position < headCount) {
                return 0;
            }
            //底部
            if (footCount != 0 && position >= getDataCount() + headCount) {
                // Footer positions start after the header and data rows; for example, with a
                // header count of 1, 5 banks and a footer count of 1, position 6 is type 2.
                return 2;
            }

            return 1;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            //没有头部,没有底部的
            if (holder instanceof BankViewHolder) {
                final BankViewHolder bankViewHolder = (BankViewHolder) holder;
                ListBankCellBinding binding = (ListBankCellBinding)bankViewHolder.getBinding();
                // The position is used directly as the list index, which lines up only because
                // headCount is 0.
                SupportCardBean.SupportCardInfo bank = banks.get(position);

                //图标
                int resId = context.getResources().getIdentifier(bankIconName(bank.getBankCode()), "drawable", context.getPackageName());
                // getIdentifier returns 0 when no drawable has the built name.
                binding.ivBankIcon.setImageResource(resId);
                binding.tvBankName.setText(bank.getBankName());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Only type 1 gets a holder; this adapter never produces the header or footer types.
            if (viewType == 1) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_bank_cell, parent, false);
                holder = new BankViewHolder(binding);
            }

            return holder;
        }

        class BankViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public BankViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {
                return binding;
            }

        }
    }

    private void loadSupportBanks() {
        //结算，借记卡
        send(ApiUtil.querySupportBanks("SETTLE", "DEBIT"));
    }

    @Override
    protected void onSuccess(String url, String success) {
        super.onSuccess(url, success);
        SupportCardBean bean = JsonConverter.fromJson(success, SupportCardBean.class);
        // Entries are added to what is already shown, not swapped in; an empty response skips the
        // refresh.
        if (bean.getSupportCardInfos().size() > 0) {
            bankList.addAll(bean.getSupportCardInfos());
            adapter.notifyDataSetChanged();
        }
    }
}
