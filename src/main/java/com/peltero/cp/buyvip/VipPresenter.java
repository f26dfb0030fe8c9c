/*
 * Drives the VIP membership screen. On creation it wires the buy button to open a web page and
 * requests the merchant's VIP info; if the network is down, it instead shows an error dialog that
 * closes the screen. Replies come back through onSuccess, which dispatches on the request path. A
 * VIP info reply fills the expiry date and member name, stores the raw reply and the new expiry in
 * UserInstance, and feeds VipInfoAdapter. A fee-and-bank reply opens a centered dialog that lists
 * fees through FeeIntroAdapter. The binding and activity are held through weak references and read
 * with get() at each use, and the fee dialog is built once and then reused.
 */
package com.peltero.cp.buyvip;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityVipBinding;
import com.peltero.cp.databinding.ItemBuyVipFeeInfoListBinding;
import com.peltero.cp.databinding.ItemChanPayFeeIntroduceBinding;
import com.peltero.cp.model.ProceedsFeeAndBank;
import com.peltero.cp.model.VipNewBean;
import com.peltero.cp.ui.VipActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DateUtil;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.view.RecycleDividerItem;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;

public class VipPresenter extends BasePresenter {

    /**
     * Held weakly so the presenter does not keep the screen's views alive; every access calls
     * get() at the moment of use.
     */
    private WeakReference<ActivityVipBinding> bindingRef;
    private WeakReference<VipActivity> vipActivityRef;
    /**
     * Created on the first non-empty fee list in showFeeIntroDialog and kept, so later calls only
     * show it again.
     */
    private Dialog feeDialog;

    /**
     * Binding the button and starting the request here means the screen loads with no further
     * call; reload repeats only the request, not the button binding.
     */
    public VipPresenter(VipActivity activity, ActivityVipBinding binding) {
        super(activity);
        this.bindingRef = new WeakReference<ActivityVipBinding>(binding);
        this.vipActivityRef = new WeakReference<VipActivity>(activity);
        bindBuyButton();
        requestVipInfo();
    }


    /**
     * Wraps v in a dialog. Type 1 docks it at the bottom at full width and 4/7 of the screen
     * height; any other type centers it at 9/10 width with wrapped height. On a 1080x1920 screen,
     * type 1 gives 1080x1097 (7680/7 truncated) and type 2 gives a width of 972.
     */
    public static Dialog createBottomDialog(Context context,View v,int type) {
        Dialog dialog = new Dialog(context, AppResources.Style.BottomShowDialog);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);//触摸外面取消弹窗
        Window window = dialog.getWindow();

        if (type==1) {
            window.setGravity(Gravity.BOTTOM);//从底部显示
            // 宽度铺满屏幕，高度为屏幕的4/7
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
            window.getAttributes().height = context.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        }else {
            window.setGravity(Gravity.CENTER);//居中显示
            // 宽度为屏幕的9/10，高度自适应
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels*9/10;
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT ;
        }
        return dialog;
    }

        /**
         * Builds the privilege list from the reply's fee-info list, setting a new layout manager
         * and adapter on every call, so a reload replaces the whole list. It is called inside
         * onSuccess's try block, so a null list fails at size() and the exception is only printed.
         */
        private void showVipInfo (VipNewBean mVipContext){
            bindingRef.get().vipCenterTitle.setText("——— VIP会员特权 ———");
            List<VipNewBean.VipModelInfosBean> vipInfoList = mVipContext.getVipPayComPanyFeeInfoList();
            LogUtil.i("vipFeeInfoList  size()= " + vipInfoList.size());
            bindingRef.get().vipFeeInfoRcy.setLayoutManager(new LinearLayoutManager(vipActivityRef.get()));
            VipInfoAdapter vipInfoAdapter = new VipInfoAdapter(vipActivityRef.get(), vipInfoList);
            bindingRef.get().vipFeeInfoRcy.setAdapter(vipInfoAdapter);
        }

        /**
         * Shows the message with one callback: the positive button finishes the activity and the
         * negative button does nothing.
         */
        private void showErrorDialog (String msg){
            dialogAlertCallback(msg, false, new OnDialogClickListener() {
                @Override
                public void onNegativeClick() {
                }

                @Override
                public void onPositiveClick() {
                    finish();
                }
            });
        }

        /**
         * Does nothing for a null or empty list, which also keeps FeeIntroAdapter's
         * payComList.get(0) in range. The dialog and its adapter are built only on the first call;
         * later calls show that same dialog again without binding the newer list.
         */
        private void showFeeIntroDialog (List < ProceedsFeeAndBank . payComFeeAndBankModel > payComList){
            if (payComList != null && !payComList.isEmpty()) {
                if (feeDialog == null) {
                    View feeView = View.inflate(vipActivityRef.get(),
                            AppResources.Layout.widget_chan_pay_fee_introduce,
                            null);

                    RecyclerView rvFeeList = (RecyclerView) feeView.findViewById(AppResources.Id.chanpay_fee_introduce);
                    rvFeeList.setLayoutManager(new LinearLayoutManager(vipActivityRef.get()));
                    rvFeeList.addItemDecoration(new RecycleDividerItem(vipActivityRef.get()));
                    rvFeeList.setAdapter(new FeeIntroAdapter(vipActivityRef.get(), payComList));

                    // Type 2 gives the centered 9/10-width layout. The next line then turns off
                    // outside-touch cancel, overriding the true set in createBottomDialog, so only
                    // the close view dismisses the dialog.
                    feeDialog = createBottomDialog(vipActivityRef.get(), feeView, 2);
                    feeDialog.setCanceledOnTouchOutside(false);
                    (feeView.findViewById(AppResources.Id.chanpay_fee_introduce_close)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // cancel leaves feeDialog set, so the next call takes the else branch
                            // and reuses this instance.
                            feeDialog.cancel();
                        }
                    });
                    feeDialog.show();
                    VdsAgent.showDialog(feeDialog);
                } else {
                    feeDialog.show();
                    VdsAgent.showDialog(feeDialog);
                }
            }
        }

        /**
         * Each click navigates to the web verify route with H5_ADDRESS set to the JSON form of
         * WebAddressUtil's VIP purchase address, built with an empty argument.
         */
        private void bindBuyButton () {
            bindingRef.get().vipCenterBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    navigation(build("/webact/MTWebVerifyVC").withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getVipBuy(""))));
                }
            });
        }

        /**
         * Checks connectivity first; when offline it shows the error dialog instead of sending, so
         * no response handler runs.
         */
        private void requestVipInfo () {
            if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
                showErrorDialog(activityWeakReference.get().getResources().getString(AppResources.StringRes2.net_unavailable));
            } else {
                send(ApiUtil.vipInfoNew());
            }
        }


        /**
         * Repeats the VIP info request only while the activity is still referenced; otherwise it
         * does nothing.
         */
        public void reload () {
            if (activityWeakReference.get() != null) {
                requestVipInfo();
            }
        }

        @Override
        protected void onFail (String method, Pair < String, String > ret){
            super.onFail(method, ret);
        }

        @Override
        protected void onSuccess (String action, final String resp){
            super.onSuccess(action, resp);
            switch (action) {
                case "/rest/v1.0/mt-marketing/vip-member/query-vip-member-info-by-merchant":
                    // Parsing, view updates and the ShopVip rewrite share one try block, so any
                    // exception stops the remaining steps and is only printed.
                    try {
                        VipNewBean temp = JsonConverter.fromJson(resp, VipNewBean.class);
                        if (temp != null) {
                            // Views and caches change only when both the merchant flag and the
                            // operator flag are true; otherwise the reply is dropped and the
                            // screen is left as it was.
                            if (temp.isMerchantOpenFlag()) {
                                if (temp.isOperatorOpenFlag()) {
                                    bindingRef.get().vipTime.setText("有效期至:" + DateUtil.parse2(temp.getExpireDate()));
                                    bindingRef.get().vipName.setText(temp.getMemberName());
                                    // Stores the raw reply string rather than the parsed bean.
                                    UserInstance.get().setVipInfo(resp);
                                    showVipInfo(temp);
                                    // 修改sp保存的shopvip信息
                                    ShopVip shopVipBean = JsonConverter.fromJson(UserInstance.get().getShopVip(), ShopVip.class);
                                    shopVipBean.setVipExpireTime(temp.getExpireDate());
                                    String shopVipStr = JsonConverter.toJson(shopVipBean);
                                    LogUtil.i("shopVipStr " + shopVipStr);
                                    UserInstance.get().setShopVip(shopVipStr);

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "/rest/v1.0/mt-marketing/fee-info/query-proceeds-fee-and-bank":
                    // Unlike the VIP case, this parse has no try block around it; a null result
                    // skips the dialog.
                    ProceedsFeeAndBank billsInfoTemp = JsonConverter.fromJson(resp, ProceedsFeeAndBank.class);
                    if (billsInfoTemp != null) {
                        showFeeIntroDialog(billsInfoTemp.getPayCompanyList());
                    }
                    break;
            }
        }

        /**
         * Gives one row per VIP model. headerCount and footerCount stay 0, so getItemCount equals
         * the list size and every position maps to view type 1.
         */
        public class VipInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
            private int headerCount = 0, footerCount = 0;
            private Context context;
            private List<VipNewBean.VipModelInfosBean> vipInfoList;
            public VipInfoAdapter(Context context, List<VipNewBean.VipModelInfosBean> vipInfoList){
                this.context = context;
                this.vipInfoList = vipInfoList;
            }

            public int getCount(){
                return vipInfoList.size();
            }

            @Override
            public int getItemCount() {
                return getCount() + headerCount + footerCount;
            }

            /**
             * With 3 items and no header or footer, positions 0 to 2 all return 1. Type 0 covers
             * positions below headerCount, and type 2 covers positions at or past count plus
             * headerCount.
             */
            @Override
            public int getItemViewType(int position) {
                if (headerCount != 0 && position < headerCount) {
                    return 0;
                } else if (footerCount != 0 && position >= (getCount() + headerCount)) {
                    return 2;
                } else {
                    return 1;
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof VipInfoHolder) {
                    //设置单条数据
                    ItemBuyVipFeeInfoListBinding binding = (ItemBuyVipFeeInfoListBinding) ((VipInfoHolder) holder).getBinding();
                    // Position indexes vipInfoList directly because there is no header offset.
                    List<VipNewBean.vipFeeInfoBean> vipFeeInfoList = vipInfoList.get(position).getVipFeeInfoList();
                    binding.buyVipLl.removeAllViews();
                    if (vipFeeInfoList!=null&&!vipFeeInfoList.isEmpty()){
                        //布局容器
                        for (int i = 0; i < vipFeeInfoList.size(); i++) {
                            // Each fee entry inflates one item_vip_pay_way cell and shows its
                            // product name and rate unchanged.
                            VipNewBean.vipFeeInfoBean vipFeeInfoBean = vipFeeInfoList.get(i);
                            LinearLayout fill = (LinearLayout) vipActivityRef.get().getLayoutInflater().inflate(
                                    AppResources.Layout.item_vip_pay_way, null);
                            TextView payWayName = (TextView) fill.findViewById(AppResources.Id.buy_vip_pay_way_name);
                            TextView payWayFeeRate = (TextView) fill.findViewById(AppResources.Id.buy_vip_pay_way_feerate);
                            payWayName.setText(vipFeeInfoBean.getFeeProductName());
                            payWayFeeRate.setText(vipFeeInfoBean.getFeeRate());

                            //支付公司图标
                            int resId = vipActivityRef.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName2(vipInfoList.get(position).getPayComPany()),
                                    "drawable", vipActivityRef.get().getPackageName());
                            // The company logo depends only on the row, so every iteration sets
                            // the same resource. getIdentifier returns 0 when no drawable has that
                            // name, and a 0 resource clears the background.
                            binding.itemBuyVipFeeInfoLogo.setBackgroundResource(resId);
                            //支付图标
                            int id = "MT_WALLET".equalsIgnoreCase(vipFeeInfoBean.getFeeProduct())? vipActivityRef.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName2(vipFeeInfoBean.getFeeProduct()),
                                    "drawable", vipActivityRef.get().getPackageName()):vipActivityRef.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName(vipFeeInfoBean.getFeeProduct()),
                                    "drawable", vipActivityRef.get().getPackageName());
                            // The id computed above maps an MT_WALLET product (compared in any
                            // case) through getPayWayIconDrawableName2, the same mapping used for
                            // company logos, and maps every other product through
                            // getPayWayIconDrawableName.
                            ImageView payWayIcon = (ImageView) fill.findViewById(AppResources.Id.buy_vip_pay_way_icon);
                            payWayIcon.setBackgroundResource(id);

                            // Each cell is a quarter of the screen width and centered, for example
                            // 270 px on a 1080 px screen.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils.getScreenWidth(vipActivityRef.get())/4,
                                    ViewGroup.LayoutParams.MATCH_PARENT);
                            params.gravity = Gravity.CENTER;
                            // buyVipLl is emptied at the start of each bind, so the pay ways are not repeated.
                            binding.buyVipLl.addView(fill,params);
                        }

                    }
                    // Left padding is half the gap between a quarter-width cell and 40 dp. On a
                    // 1080 px screen where dip2Px gives 120 for 40 dp, this is (270 - 120) / 2 =
                    // 75.
                    int padding = (DeviceUtils.getScreenWidth(vipActivityRef.get())/4 - DeviceUtils.dip2Px(vipActivityRef.get(),40.0F))/2;
                    // Shows the row's fast-settlement fee exactly as the reply gives it, in yuan
                    // per transaction.
                    binding.buyVipQuickFeeAmount.setText("快速到账："+vipInfoList.get(position).getPayFeeAmount()+"元/笔");
                    binding.buyVipQuickFeeAmount.setPadding(padding,DeviceUtils.dip2Px(vipActivityRef.get(),15.0F),DeviceUtils.dip2Px(vipActivityRef.get(),15.0F),DeviceUtils.dip2Px(vipActivityRef.get(),15.0F));

                    // Hides the dashed separator under the final row only.
                    if (position == vipInfoList.size()-1){
                        binding.dashLian.setVisibility(View.GONE);
                    }
                }
            }


            /**
             * Builds a holder only for type 1; with no headers or footers, that type covers every
             * position.
             */
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder = null;
                if (viewType == 1) {
                    //创建新的视图，返回自定义的holder
                    ItemBuyVipFeeInfoListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.Layout.item_buy_vip_fee_info_list, parent, false);
                    holder = new VipInfoHolder(binding);
                }
                return holder;
            }

            /**
             * Keeps the generic binding; onBindViewHolder casts it back to
             * ItemBuyVipFeeInfoListBinding.
             */
            class VipInfoHolder extends RecyclerView.ViewHolder {
                private ViewDataBinding binding;

                public VipInfoHolder(ViewDataBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                }

                public ViewDataBinding getBinding() {
                    return binding;
                }
            }
        }

        /**
         * Lists the fee entries of the first pay company in payComList only; any later companies
         * are not shown. Header and footer counts stay 0.
         */
        public class FeeIntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private Context context;
            private int headerCount = 0, footerCount = 0;
            private List<ProceedsFeeAndBank.payComFeeAndBankModel> payComList;

            public FeeIntroAdapter(Context context, List<ProceedsFeeAndBank.payComFeeAndBankModel> payComList) {
                this.context = context;
                this.payComList = payComList;

            }

            /**
             * Needs a non-empty payComList, which showFeeIntroDialog checks before it creates this
             * adapter.
             */
            public int getFeeCount() {
                return payComList.get(0).getFeeInfoList().size();
            }

            @Override
            public int getItemCount() {
                return getFeeCount() + headerCount + footerCount;
            }

            @Override
            public int getItemViewType(int position) {
                if (headerCount != 0 && position < headerCount) {
                    return 0;
                } else if (footerCount != 0 && position >= (getFeeCount() + headerCount)) {
                    return 2;
                } else {
                    return 1;
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof FeeIntroHolder) {
                    //设置单条数据
                    ItemChanPayFeeIntroduceBinding binding = (ItemChanPayFeeIntroduceBinding) ((FeeIntroHolder) holder).getBinding();
                    // Position indexes the first company's fee list directly because there is no
                    // header offset.
                    ProceedsFeeAndBank.payComFeeAndBankModel.FeeInfoItem itemModel = payComList.get(0).getFeeInfoList().get(position);
                    StringBuilder bankSb = new StringBuilder();
                    if (itemModel != null) {
                        // Joins the supported banks with 、 and then drops the trailing separator:
                        // [A, B] builds A、B、 and shows A、B, and an empty list shows an empty
                        // string.
                        for (int i = 0; i < itemModel.getSupportBanks().size(); i++) {//拼接支持的银行
                            String bank = itemModel.getSupportBanks().get(i);
                            bankSb.append(bank + "、");
                        }
                        binding.itemChanPayFeeName.setText(bankSb.length() > 0 ? bankSb.toString().substring(0, bankSb.toString().length() - 1) : "");
                        // Parses the rate string exactly and scales it to a percentage: 0.0038
                        // times 100 gives 0.3800 before formatAmount and the % sign. A non-numeric
                        // string makes the BigDecimal constructor throw NumberFormatException.
                        BigDecimal feeRate = new BigDecimal(itemModel.getFeeRate());
                        binding.itemChanPayFeeTv.setText(BizUtil.formatAmount("" + feeRate.multiply(new BigDecimal(100))) + "%");
                    }
                }
            }


            /**
             * Follows the same pattern as VipInfoAdapter: only type 1 gets a holder, and every
             * position here is type 1.
             */
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder holder = null;
                if (viewType == 1) {
                    //创建新的视图，返回自定义的holder
                    ItemChanPayFeeIntroduceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), AppResources.Layout.item_chan_pay_fee_introduce, parent, false);
                    holder = new FeeIntroHolder(binding);
                }
                return holder;
            }

            /**
             * Keeps the generic binding; onBindViewHolder casts it back to
             * ItemChanPayFeeIntroduceBinding.
             */
            class FeeIntroHolder extends RecyclerView.ViewHolder {
                private ViewDataBinding binding;

                public FeeIntroHolder(ViewDataBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                }

                public ViewDataBinding getBinding() {
                    return binding;
                }
            }
        }
    }
