/*
 * Drives the screen for buying a VIP membership: it loads VIP products from the server, lists
 * them, lets the user pick one product and an optional coupon, then creates an order and hands
 * payment to a wallet route. The constructor wires the list and click handlers and then sends the
 * product query. Every network reply comes back through onSuccess or onFail, switched on the
 * request path. Those replies fill the shared products list, build the coupon list, set the pay
 * button text, open the fee-rule dialog, or finish the purchase. The products list,
 * selectedProduct and the payPending flag are the state the callbacks share. After a wallet
 * payment, checkPendingPayment must be called so the order status query is sent.
 */
package com.peltero.cp.buyvip;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.R;
import com.peltero.cp.base.ActivityMgr;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityBuyVipBinding;
import com.peltero.cp.databinding.ItemBuyVipFeeInfoListBinding;
import com.peltero.cp.databinding.ItemBuyVipListBinding;
import com.peltero.cp.databinding.ItemChanPayFeeIntroduceBinding;
import com.peltero.cp.databinding.ItemSelectCouponListBinding;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.model.CollectFront;
import com.peltero.cp.model.OrderStatus;
import com.peltero.cp.model.ProceedsFeeAndBank;
import com.peltero.cp.model.Vip;
import com.peltero.cp.model.VipNewBean;
import com.peltero.cp.ui.BuyVipActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.DeviceUtils;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.view.RecycleDividerItem;
import com.peltero.cp.utils.view.RecycleViewClickListener;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 去开通会员界面PRESENTER类
 */
public class BuyVipPresenter extends BasePresenter {
    /**
     * Weak reference to the activity, used for contexts, resources, inflaters and broadcasts.
     * Calls dereference it without a null check, so they assume the activity is still alive.
     */
    private final WeakReference<BuyVipActivity> activityRef;
    /**
     * Weak reference to the screen's data binding. Every UI update goes through binding.get(),
     * which assumes the binding has not been collected.
     */
    private WeakReference<ActivityBuyVipBinding> binding;

    // 待完成支付标识
    private boolean payPending = false;

    /**
     * Coupon id taken from the launching intent's "couponId" extra. It stays 0 when the extra is
     * absent or zero, and 0 means "preselect the first product" in the model response.
     */
    private long couponId;
    /**
     * Parsed VIP model. It is null until the model query succeeds, and restoreBindId uses that
     * null to decide whether to reload.
     */
    private VipNewBean vipModel;
    /**
     * The same list instance is handed to ProductAdapter, so filling it with addAll and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private List<VipNewBean.ProductInfosBean> products;
    private ProductAdapter productAdapter;
    /**
     * orderId comes from the create-order reply and is used by queryOrder. settleCardId comes from
     * the front-check reply. bindId is only filled by restoreBindId.
     */
    private String bindId, settleCardId, orderId;

    /**
     * Product whose price shows on the pay button and whose pattern id and coupon id are sent when
     * the order is created. It is null until the model loads or the user taps a row.
     */
    private VipNewBean.ProductInfosBean selectedProduct;

    /**
     * Coupons offered in the coupon dialog, rebuilt from products that carry a non-zero coupon id.
     */
    private List<Vip.VipModelInfosBean.ProductInfosBean> couponList;

    /**
     * Both dialogs are built lazily on first use and then reused, so their content reflects the
     * data at the time they were first shown.
     */
    private Dialog couponDialog;
    private Dialog feeIntroDialog;

    /**
     * The products list is created before setupViews so the adapter captures a non-null list.
     * setupViews runs before loadData so the views and adapter exist before any reply arrives.
     */
    public BuyVipPresenter(BuyVipActivity activity, ActivityBuyVipBinding binding) {
        super(activity);
        products = new ArrayList<>();

        this.binding = new WeakReference<>(binding);
        activityRef = new WeakReference<>(activity);

        setupViews();
        loadData();
    }

    /**
     * @Description 构建弹出对话框，type为1时从底部弹出，否则居中显示
     */
    public static Dialog createBottomDialog(Context context, View view, int type) {
        // Fills the dialog content to match its parent, then sizes the window by type.
        Dialog dialog = new Dialog(context, R.style.BottomShowDialog);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Callers can override this afterwards, as showFeeIntroDialog does.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Type 1 is a bottom sheet and any other value is a centred dialog.
        if (type == 1) {
            // 底部弹出
            window.setGravity(Gravity.BOTTOM);
            // 设置对话框大小
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
            // The multiply comes before the integer divide, so a 1920 px tall screen gives
            // 1920*4/7 = 1097 px.
            window.getAttributes().height = context.getResources().getDisplayMetrics().heightPixels * 4 / 7;
        } else {
            window.setGravity(Gravity.CENTER);
            // Centred dialogs take 90% of the width, for example 1080 px becomes 972 px, and wrap
            // their content height.
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
            window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    /**
     * Marks as checked every product whose coupon id equals the chosen one and unchecks the rest.
     * The last match becomes selectedProduct and sets the button to its discounted current price.
     * It returns early when no products are loaded.
     */
    private void applyCoupon(long couponId) {
        if (products == null || products.isEmpty()) {
            return;
        }
        for (VipNewBean.ProductInfosBean bean : products) {
            if (bean.getCouponId() == couponId) {
                bean.setCheck(true);
                selectedProduct = bean;
                binding.get().vipBuy.setText("立即支付¥" + bean.getCurrentPrice());
            } else {
                bean.setCheck(false);
            }
        }
        // The whole list is redrawn because the check flags of several rows may change.
        productAdapter.notifyDataSetChanged();
    }

    /**
     * @Description 显示vip服务，费率等信息
     */
    private void showFeeInfo(VipNewBean vipModel) {
        // Sets the section title and attaches a new FeeInfoAdapter over the model's per-company
        // fee list. Any exception, for example a collected binding, is printed and the section is
        // left as it was.
        try {
            binding.get().buyVipVipTitle.setText("——— VIP会员特权 ———");
            List<VipNewBean.VipModelInfosBean> feeInfoList = vipModel.getVipPayComPanyFeeInfoList();
            binding.get().buyVipFeeInfoRcy.setLayoutManager(new LinearLayoutManager(activityRef.get()));
            FeeInfoAdapter feeInfoAdapter = new FeeInfoAdapter(activityRef.get(), feeInfoList);
            binding.get().buyVipFeeInfoRcy.setAdapter(feeInfoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable alert; confirming it closes the screen, and the negative button does nothing.
     */
    private void showExitDialog(String content) {
        dialogAlertCallback(content, false, new OnDialogClickListener() {
            @Override
            public void onPositiveClick() {
                finish();
            }

            @Override
            public void onNegativeClick() {
            }
        });
    }

    /**
     * 手续费规则弹框
     */
    private void showFeeIntroDialog(List<ProceedsFeeAndBank.payComFeeAndBankModel> models) {
        // Nothing is shown for a null or empty list, so a failed or empty fee reply shows no
        // dialog.
        if (models == null || models.isEmpty()) {
            return;
        }

        // The dialog is built only on the first call, using this call's models. Later calls just
        // show the existing dialog again.
        if (feeIntroDialog == null) {
            View view = View.inflate(activityRef.get(), R.layout.widget_chan_pay_fee_introduce, null);

            RecyclerView mFeeNoteRcy = (RecyclerView) view.findViewById(R.id.chanpay_fee_introduce);
            mFeeNoteRcy.setLayoutManager(new LinearLayoutManager(activityRef.get()));
            mFeeNoteRcy.addItemDecoration(new RecycleDividerItem(activityRef.get()));
            ProceedsFeeAdapter proceedsFeeAdapter = new ProceedsFeeAdapter(activityRef.get(), models);
            mFeeNoteRcy.setAdapter(proceedsFeeAdapter);
            feeIntroDialog = createBottomDialog(activityRef.get(), view, 2);
            // Outside touches are turned off, so the close button is the only way to cancel.
            feeIntroDialog.setCanceledOnTouchOutside(false);
            view.findViewById(R.id.chanpay_fee_introduce_close).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    feeIntroDialog.cancel();
                }
            });

            // The VdsAgent.showDialog call follows each show, in both branches.
            feeIntroDialog.show();
            VdsAgent.showDialog(feeIntroDialog);
        } else {
            feeIntroDialog.show();
            VdsAgent.showDialog(feeIntroDialog);
        }
    }


    // 从产品列表中提取带优惠券的项，作为可选优惠券列表
    private void buildCouponList(List<VipNewBean.ProductInfosBean> productsBeanList) {
        // A new list is made on every call instead of appending, so a repeated model reply does
        // not duplicate coupons.
        couponList = new ArrayList<>();
        for (VipNewBean.ProductInfosBean bean : productsBeanList) {
            // A coupon id of 0 means the product has no coupon, so it is skipped.
            if (bean.getCouponId() == 0) {
                continue;
            }
            Vip.VipModelInfosBean.ProductInfosBean c = new Vip.VipModelInfosBean.ProductInfosBean();
            c.setDiscount(bean.getDiscount());
            c.setDiscountAmount(bean.getDiscountAmount());
            c.setProductPattern(bean.getProductPattern());
            c.setCouponExpireDate(bean.getCouponExpireDate());
            c.setCouponId(bean.getCouponId());
            couponList.add(c);
        }
    }


    // 初始化RecyclerView
    private void setupViews() {
        // Uses the base class's activity reference; it is set in super(activity), before this
        // runs.
        binding.get().rcvBuyVip.setLayoutManager(new LinearLayoutManager(activityWeakReference.get(), OrientationHelper.VERTICAL, false));
        // The adapter keeps the presenter's products list by reference.
        productAdapter = new ProductAdapter(activityWeakReference.get(), binding.get().rcvBuyVip, products);
        binding.get().rcvBuyVip.setAdapter(productAdapter);
        // 开通服务
        binding.get().vipBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The pay button needs a selected product; otherwise it only shows a toast.
                if (selectedProduct == null) {
                    showToast("请选择VIP开通时长");
                    return;
                }
                // Creates the order from the selected pattern id and coupon id, with "" + long
                // giving decimal text, for example 0 becomes "0". The last two arguments are empty
                // here, while the front-check reply fills the last one with the settle card id.
                send(ApiUtil.vipCreate("" + selectedProduct.getProductPatternId(),
                        "" + selectedProduct.getCouponId(), "", ""));
            }
        });

        binding.get().rcvBuyVip.addOnItemTouchListener(new RecycleViewClickListener(binding.get().rcvBuyVip, new RecycleViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row selects that product. With a coupon, the button shows the current
                // price and the discount label shows its amount; without one, the original price
                // is shown and the label is cleared.
                selectedProduct = products.get(position);
                selectedProduct.setCheck(true);
                if (selectedProduct.getCouponId() != 0) {
                    binding.get().vipBuy.setText("立即支付¥" + selectedProduct.getCurrentPrice());
                    binding.get().buyVipMyCouponPrice.setText("优惠 " + selectedProduct.getDiscountAmount() + " 元");
                } else {
                    binding.get().vipBuy.setText("立即支付¥" + selectedProduct.getOriginalPrice());
                    binding.get().buyVipMyCouponPrice.setText("");
                }
                // Unchecks every other row by comparing pattern ids, so a product that shares the
                // selected pattern id keeps its check flag.
                for (VipNewBean.ProductInfosBean bean : products) {
                    if (bean.getProductPatternId() != selectedProduct.getProductPatternId()) {
                        bean.setCheck(false);
                    }
                }
                // Redraws the rows so the checkboxes match the new flags.
                productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        // Tapping the coupon area opens the coupon sheet.
        binding.get().buyVipMyCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showCouponDialog();
            }
        });

    }

    private void loadData() {

        // Reads the coupon id from the intent only when the extra is non-zero, so couponId keeps
        // its previous value otherwise.
        if (this.activityWeakReference.get() != null) {
            Intent intent = this.activityWeakReference.get().getIntent();
            if (intent != null && intent.getLongExtra("couponId", 0) != 0) {
                couponId = intent.getLongExtra("couponId", 0);
            }
        }

        // With no network it shows an exit alert instead of querying, and the screen closes when
        // the alert is confirmed.
        if (!NetUtil.isNetworkAvailable(this.activityWeakReference.get())) {
            showExitDialog(this.activityWeakReference.get().getResources().getString(R.string.net_unavailable));
            return;
        }
        // The reply is handled in onSuccess or onFail by request path.
        send(ApiUtil.vipQueryNew());
    }


    // 订单结果查询
    private void queryOrder() {
        // Needs orderId to be set by a successful create-order reply. The reply goes to the
        // vipOrder/query branches.
        send(ApiUtil.vipOrderQuery(orderId));
    }

    // 跳转钱包支付后，提示确认订单支付结果
    public void checkPendingPayment() {
        // Does something only once per payment: the flag is cleared before the dialog opens, so a
        // second call does nothing until a new order sets it again.
        if (payPending) {
            payPending = false;
            dialogConfirm2("订单结果查询", false, new OnDialogClickListener2() {
                @Override
                public String getPositive() {
                    return "已完成支付";
                }

                @Override
                public String getNegative() {
                    return "未完成支付";
                }

                // Both answers send the same status query, so the server decides the result
                // whatever the user taps.
                @Override
                public void onPositiveClick() {
                    queryOrder();
                }

                @Override
                public void onNegativeClick() {
                    queryOrder();
                }
            });
        }
    }

    /**
     * When the model is already loaded, it takes the bind id from the intent's "bindCardBean"
     * extra if present. Otherwise it repeats loadData, which also refreshes couponId.
     */
    public void restoreBindId() {
        if (vipModel != null) {
            if (activityWeakReference.get() != null) {
                Intent intent = activityWeakReference.get().getIntent();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // The extra is read as a serializable BindcardAuthBean. A missing extra
                        // leaves bindId unchanged.
                        BindcardAuthBean bindCardBean = (BindcardAuthBean) bundle.getSerializable("bindCardBean");
                        if (bindCardBean != null) {
                            bindId = bindCardBean.getBindId();
                        }
                    }
                }
            }
        } else {
            loadData();
        }

    }

    /**
     * @Description VIP选择卡券弹出框
     */
    public void showCouponDialog() {
        // The sheet is built on first open from the current couponList. Later opens reuse it, so
        // coupons built after the first open are not shown in it.
        if (couponDialog == null) {
            View view = View.inflate(activityRef.get(), R.layout.select_coupon, null);
            couponDialog = BuyVipPresenter.createBottomDialog(activityRef.get(), view, 1);
            ImageView mSelectClose = (ImageView) view.findViewById(R.id.select_close);
            mSelectClose.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    couponDialog.dismiss();
                }
            });
            RecyclerView mSelectCouponRv = (RecyclerView) view.findViewById(R.id.select_coupon_recy);
            LinearLayout mSelectNodata = (LinearLayout) view.findViewById(R.id.select_coupon_no_data);
            // With no coupons, the list is hidden and the no-data layout is shown.
            if (couponList == null || couponList.isEmpty()) {
                mSelectCouponRv.setVisibility(View.GONE);
                mSelectNodata.setVisibility(View.VISIBLE);
            } else {
                CouponAdapter mMyCouponAdapter = new CouponAdapter(activityRef.get(), couponList);
                mSelectCouponRv.addOnItemTouchListener(new RecycleViewClickListener(mSelectCouponRv, new RecycleViewClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Picking a coupon shows its discount, selects the product carrying that
                        // coupon id through applyCoupon, and closes the sheet.
                        binding.get().buyVipMyCouponPrice.setText("优惠 " + couponList.get(position).getDiscountAmount() + " 元");
                        applyCoupon(couponList.get(position).getCouponId());
                        couponDialog.dismiss();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
                mSelectCouponRv.setLayoutManager(new LinearLayoutManager(activityRef.get()));
                mSelectCouponRv.setAdapter(mMyCouponAdapter);
            }
            // A new sheet is shown right after being built; an existing one is just shown again.
            couponDialog.show();
            VdsAgent.showDialog(couponDialog);
        } else {
            couponDialog.show();
            VdsAgent.showDialog(couponDialog);
        }
    }

    /**
     * VIP产品适配器
     */
    class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Adapter for the product rows. It reads the presenter's products list, so it stays in
         * step with changes made there.
         */
        private Context context;
        private List<VipNewBean.ProductInfosBean> products;
        /**
         * Holds the binding of the row bound most recently and is overwritten on each bind.
         */
        private ItemBuyVipListBinding itemBinding;

        public ProductAdapter(Context context, RecyclerView productRcv, List<VipNewBean.ProductInfosBean> products) {
            this.context = context;
            this.products = products;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                    R.layout.item_buy_vip_list, parent, false);
            RecyclerView.ViewHolder holder = null;
            // A holder is created only when inflation returns a binding; otherwise null is
            // returned.
            if (binding != null) {
                holder = new ProductViewHolder(binding);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProductViewHolder mProductViewHolder = (ProductViewHolder) holder;
            ViewDataBinding binding = mProductViewHolder.getBinding();
            if (binding instanceof ItemBuyVipListBinding) {
                VipNewBean.ProductInfosBean productsBean = products.get(position);
                itemBinding = (ItemBuyVipListBinding) binding;
                // Each row shows the original price, while the pay button may show the discounted
                // current price.
                itemBinding.itemVipBuyCurrentPrice.setText("¥" + productsBean.getOriginalPrice());
                itemBinding.itemVipBuyTime.setText(productsBean.getProductPattern());
                // The checkbox mirrors the product's check flag, which the click handlers change
                // before calling notifyDataSetChanged.
                itemBinding.itemVipBuyCheckbox.setChecked(productsBean.isCheck());
            }
        }

        @Override
        public int getItemCount() {
            return products.size();
        }

        final class ProductViewHolder extends RecyclerView.ViewHolder {

            private ViewDataBinding binding;
            public ProductViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding(){
                return binding;
            }
        }
    }

    /**
     * 弹窗中优惠券列表显示adapter
     */
    class CouponAdapter extends RecyclerView.Adapter {

        /**
         * Adapter for the coupon sheet. getItemCount uses the list it was given, but bindItem
         * reads the presenter's couponList, which is the same list passed in by showCouponDialog.
         */
        private Context context;
        private List<Vip.VipModelInfosBean.ProductInfosBean> coupons;

        public CouponAdapter(Context context, List<Vip.VipModelInfosBean.ProductInfosBean> coupons) {
            this.context = context;
            this.coupons = coupons;
        }

        public CouponAdapter.CouponViewHolder createItemHolder(ViewGroup parent, int viewType){
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                    R.layout.item_select_coupon_list, parent, false);
            CouponAdapter.CouponViewHolder holder = null;
            if (binding != null) {
                holder = new CouponAdapter.CouponViewHolder(binding);
            }
            return holder;
        }

        public void bindItem(CouponAdapter.CouponViewHolder holder, int position){
            ViewDataBinding binding = holder.getBinding();
            if(binding instanceof ItemSelectCouponListBinding){
                try {
                    // Any exception while binding a coupon row is printed and leaves that row
                    // unfilled.
                    Vip.VipModelInfosBean.ProductInfosBean coupon = couponList.get(position);
                    if (coupon != null) {
                        ItemSelectCouponListBinding myCouponBinding = (ItemSelectCouponListBinding)binding;
                        // The discount text goes through StringUtil.spanText; the name and expiry
                        // lines are built around the product pattern and expiry date, and the type
                        // label is fixed.
                        myCouponBinding.itemMyCouponDiscount.setText(StringUtil.spanText(coupon.getDiscount()));
                        myCouponBinding.itemMyCouponName.setText("开通" + coupon.getProductPattern() + "会员可用");
                        myCouponBinding.itemMyCouponTime.setText(coupon.getCouponExpireDate() + "过期");
                        myCouponBinding.itemMyCouponType.setText("折扣券");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((CouponAdapter.CouponViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public class CouponViewHolder extends RecyclerView.ViewHolder{
            private ViewDataBinding binding;
            public CouponViewHolder(@NonNull ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding(){
                return binding;
            }
        }
    }




    /**
     * Adapter for the VIP privilege section, with one row per pay-company fee entry. Each row
     * lists that company's pay ways and its fast-arrival fee.
     */
    public class FeeInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        //头部View个数
        private int headerCount = 0;

        //脚部View个数
        private int footerCount = 0;

        private Context context;
        private List<VipNewBean.VipModelInfosBean> feeInfoList;

        public FeeInfoAdapter(Context context, List<VipNewBean.VipModelInfosBean> feeInfoList) {
            this.context = context;
            this.feeInfoList = feeInfoList;
        }

        public int getFeeInfoSize() {
            return feeInfoList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Both headerCount and footerCount are 0, so this always returns type 1 (list row).
            if (headerCount != 0 && position < headerCount) {//头部View
                return 0;
            } else {
                if (footerCount != 0 && position >= (headerCount + getFeeInfoSize())) {//底部View
                    return 2;
                } else {//列表View
                    return 1;
                }
            }
        }

        @Override
        public int getItemCount() {
            // With no header or footer, the item count is just the fee list size.
            return headerCount + getFeeInfoSize() + footerCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Only type 1 inflates a row; other types return a null holder.
            if (viewType == 1) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                        R.layout.item_buy_vip_fee_info_list, parent, false);
                holder = new FeeInfoViewHolder(binding);
            }
            return holder;
        }

        class FeeInfoViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public FeeInfoViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding(){
                return binding;
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FeeInfoViewHolder) {
                FeeInfoViewHolder feeInfoHolder = (FeeInfoViewHolder) holder;
                ItemBuyVipFeeInfoListBinding binding = (ItemBuyVipFeeInfoListBinding) feeInfoHolder.getBinding();
                // Reads the pay-way list of the fee entry at this position. A null or empty list
                // adds no pay-way columns.
                List<VipNewBean.vipFeeInfoBean> payWays = feeInfoList.get(position).getVipFeeInfoList();

                if (payWays != null && !payWays.isEmpty()) {
                    for (int i = 0; i < payWays.size(); i++) {

                        VipNewBean.vipFeeInfoBean way = payWays.get(i);
                        // Each pay way inflates a column showing the fee product name and rate,
                        // and adds it to the row's horizontal container.
                        LinearLayout ll = (LinearLayout) activityRef.get().getLayoutInflater().inflate(R.layout.item_vip_pay_way, null);
                        TextView feeNameTv = (TextView) ll.findViewById(R.id.buy_vip_pay_way_name);
                        feeNameTv.setText(way.getFeeProductName());

                        TextView feeRateTv = (TextView) ll.findViewById(R.id.buy_vip_pay_way_feerate);
                        feeRateTv.setText(way.getFeeRate());

                        // The company logo drawable is found by name through getIdentifier. It
                        // returns 0 when no drawable has that name, and a background resource of 0
                        // clears the background.
                        int resid = activityRef.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName2(feeInfoList.get(position).getPayComPany()),
                                "drawable", activityRef.get().getPackageName());
                        binding.itemBuyVipFeeInfoLogo.setBackgroundResource(resid);

                        // When the fee product equals MT_WALLET, ignoring case, the icon name
                        // comes from getPayWayIconDrawableName2, like company logos. Other
                        // products use getPayWayIconDrawableName.
                        int resId = "MT_WALLET".equalsIgnoreCase(way.getFeeProduct()) ?
                                activityRef.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName2(way.getFeeProduct()),
                                        "drawable", activityRef.get().getPackageName())
                                : activityRef.get().getResources().getIdentifier(BizUtil.getPayWayIconDrawableName(way.getFeeProduct()),
                                "drawable", activityRef.get().getPackageName());
                        ImageView feeProductIcon = (ImageView) ll.findViewById(R.id.buy_vip_pay_way_icon);
                        feeProductIcon.setBackgroundResource(resId);
                        // Each column is a quarter of the screen width, so four pay ways fill one
                        // row.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceUtils.getScreenWidth(activityRef.get()) / 4, LinearLayout.LayoutParams.MATCH_PARENT);
                        params.gravity = Gravity.CENTER;
                        binding.buyVipLl.addView(ll, params);
                    }
                }

                //快速到账：*元/笔
                int paddingLeftRight = (DeviceUtils.getScreenWidth(activityRef.get()) / 4 - DeviceUtils.dip2Px(activityRef.get(), 40)) / 2;
                binding.buyVipQuickFeeAmount.setText("快速到账：" + feeInfoList.get(position).getPayFeeAmount() + "元/笔");
                // The left padding is half of what is left when 40 dp is taken from a quarter
                // screen width. For example, a 1080 px screen where 40 dp is 120 px gives (270 -
                // 120) / 2 = 75 px, which lines the text up with the pay-way columns.
                binding.buyVipQuickFeeAmount.setPadding(paddingLeftRight, DeviceUtils.dip2Px(activityRef.get(), 15), DeviceUtils.dip2Px(activityRef.get(), 15),
                        DeviceUtils.dip2Px(activityRef.get(), 15));
                //虚线处理
                if (position == feeInfoList.size() - 1) {
                    // The dashed divider is hidden only on the last fee entry.
                    binding.dashLian.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 手续费说明
     */
    public class ProceedsFeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        //头部View个数
        private int headerCount = 0;
        //脚部View个数
        private int footerCount = 0;

        private Context context;
        private List<ProceedsFeeAndBank.payComFeeAndBankModel> feeAndBankList;

        public ProceedsFeeAdapter(Context context, List<ProceedsFeeAndBank.payComFeeAndBankModel> feeList) {
            this.context = context;
            this.feeAndBankList = feeList;
        }

        /**
         * Counts only the fee items of the first company model, so callers must pass a non-empty
         * list, as showFeeIntroDialog checks.
         */
        public int getFeeInfoCount() {
            return feeAndBankList.get(0).getFeeInfoList().size();
        }

        @Override
        public int getItemViewType(int position) {
            if (headerCount != 0 && position < headerCount) {//头部View
                return 0;
            } else {
                if (footerCount != 0 && position >= (headerCount + getFeeInfoCount())) {//底部View
                    return 2;
                } else {//列表View
                    return 1;
                }
            }

        }

        @Override
        public int getItemCount() {
            // With headerCount and footerCount at 0, there is one row per fee item of the first
            // model.
            return headerCount + getFeeInfoCount() + footerCount;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == 1) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                        R.layout.item_chan_pay_fee_introduce, parent, false);
                holder = new ProceedsFeeViewHolder(binding);
            }
            return holder;
        }

        class ProceedsFeeViewHolder extends RecyclerView.ViewHolder {
            private ViewDataBinding binding;

            public ProceedsFeeViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding(){
                return binding;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ProceedsFeeViewHolder) {
                ProceedsFeeViewHolder proceedsFeeHolder = (ProceedsFeeViewHolder) holder;
                ItemChanPayFeeIntroduceBinding binding = (ItemChanPayFeeIntroduceBinding) proceedsFeeHolder.getBinding();

                // Rows are taken from the first model's fee list, matching getFeeInfoCount.
                ProceedsFeeAndBank.payComFeeAndBankModel.FeeInfoItem feeInfoItem = feeAndBankList.get(0).getFeeInfoList().get(position);
                StringBuilder banks = new StringBuilder();
                if (feeInfoItem != null) {
                    // Supported banks are joined with "、" after each name.
                    int banksSize = feeInfoItem.getSupportBanks().size();
                    for (int i = 0; i < banksSize; i++) {
                        String bank = feeInfoItem.getSupportBanks().get(i);
                        banks.append(bank + "、");
                    }
                    // Drops the trailing separator, so ["A","B"] becomes "A、B、" and then "A、B". An
                    // empty bank list gives "".
                    String resultBanks = banks.length() > 0 ? banks.toString().substring(0, banks.toString().length() - 1) : "";
                    binding.itemChanPayFeeName.setText(resultBanks);
                    // The fee rate is multiplied by 100 as a BigDecimal, formatted by
                    // BizUtil.formatAmount, and then given a "%" suffix.
                    BigDecimal bigDecimal = new BigDecimal(feeInfoItem.getFeeRate());
                    String result = BizUtil.formatAmount(bigDecimal.multiply(new BigDecimal("100")) + "") + "%";
                    binding.itemChanPayFeeTv.setText(result);
                }
            }
        }
    }



    @Override
    protected void onFail(String tag, Pair<String, String> ret) {
        // Shows the server message from ret.second for the request path that failed.
        switch (tag) {
            //VIP服务查询
            case "/rest/v1.0/mt-marketing/vipProduct/query":
            // Both VIP query paths share one alert.
            case "/rest/v1.0/mt-marketing/vip-member/query-vip-model":
                dialogAlert(ret.second);
                break;
            case "/rest/v1.0/mt-tradecenter/frontcheck":
                dialogAlert(ret.second);
                break;
            case "/rest/v1.0/mt-marketing/vip/deal/create":
                dialogAlert(ret.second);
                // A failed order creation clears the global gotoVipBuy flag.
                UserInstance.gotoVipBuy = false;
                break;
            case "/rest/v1.0/mt-marketing/vipOrder/query":
                // A failed order status query shows a non-cancelable alert. Confirming it closes
                // the VIP and collect activities by class name and then this screen.
                dialogAlertCallback(ret.second, false, new OnDialogClickListener() {
                    @Override
                    public void onPositiveClick() {
                        ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.ui.VipActivity");
                        ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.collect.ui.CollectNewActivity");
                        finish();
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSuccess(String tag, String data) {
        // The base handling runs first, then the reply is switched on its request path.
        super.onSuccess(tag, data);
        switch (tag) {
            case "/rest/v1.0/mt-tradecenter/frontcheck":
                // If parsing fails, settleCardId keeps its previous value. The order is then
                // created with it as the last argument, which needs selectedProduct to be set.
                CollectFront collectFront = JsonConverter.fromJson(data, CollectFront.class);
                if (collectFront != null)
                    settleCardId = collectFront.getDefaultSettleCardId();
                send(ApiUtil.vipCreate("" + selectedProduct.getProductPatternId(),
                        "" + selectedProduct.getCouponId(), "", "" + settleCardId));
                break;
            case "/rest/v1.0/mt-marketing/vip-member/query-vip-model":
                // On a parsed model, the products are appended to the shared list, a product is
                // preselected, the coupon list is built, and the fee section is shown.
                vipModel = JsonConverter.fromJson(data, VipNewBean.class);
                if (vipModel != null) {
                    if (vipModel.getProductInfos() != null) {
                        products.addAll(vipModel.getProductInfos());
                        if (couponId == 0) {
                            // This branch reads products.get(0), so it needs at least one product
                            // in the reply.
                            products.get(0).setCheck(true);
                            selectedProduct = products.get(0);
                            if (products.get(0).getCouponId() != 0){
                                binding.get().buyVipMyCouponPrice.setText("优惠 " + products.get(0).getDiscountAmount() + " 元");
                                binding.get().vipBuy.setText("立即支付¥" + products.get(0).getCurrentPrice());
                            } else {
                                binding.get().vipBuy.setText("立即支付¥" + products.get(0).getOriginalPrice());
                            }
                        } else {
                            // With an incoming coupon id, every product with that coupon id is
                            // checked, and the last match becomes selectedProduct.
                            for (VipNewBean.ProductInfosBean bean : products) {
                                if (bean.getCouponId() == couponId) {
                                    bean.setCheck(true);
                                    selectedProduct = bean;
                                }
                            }
                            // If no product matches the incoming coupon, the first product is
                            // selected, just as when no coupon was passed.
                            if (selectedProduct == null){
                                products.get(0).setCheck(true);
                                selectedProduct = products.get(0);
                                if (products.get(0).getCouponId() != 0) {
                                    binding.get().buyVipMyCouponPrice.setText("优惠 " + products.get(0).getDiscountAmount() + " 元");
                                    binding.get().vipBuy.setText("立即支付¥" + products.get(0).getCurrentPrice());
                                } else {
                                    binding.get().vipBuy.setText("立即支付¥" + products.get(0).getOriginalPrice());
                                }
                            } else {
                                // A match always carries a non-zero coupon, so its discount and
                                // current price are shown.
                                binding.get().buyVipMyCouponPrice.setText("优惠 " + selectedProduct.getDiscountAmount() + " 元");
                                binding.get().vipBuy.setText("立即支付¥" + selectedProduct.getCurrentPrice());
                            }

                        }
                        // Built from the reply's product list, so only products with a non-zero
                        // coupon id become coupons.
                        buildCouponList(vipModel.getProductInfos());
                    }
                    showFeeInfo(vipModel);
                }
                // Runs even when parsing failed, so the list redraws in either case.
                productAdapter.notifyDataSetChanged();
                break;
            // 去开通会员，提交订单
            case "/rest/v1.0/mt-marketing/vip/deal/create":
                Map orderMap = JsonConverter.fromJson(data, Map.class);

                LogUtil.e("order = ", data);
                // The order id is read from the generic map as text; a missing key gives the text
                // "null".
                orderId = orderMap.get("orderId") + "";
                // Passes the raw create-order reply to the wallet route as payment parameters.
                navigation(build("/invite/walletPre").withString("wallet_cmd", "wallet_cmd_pay")
                        .withString("wallet_pay_params", data));

                // Set after navigation, so checkPendingPayment will query this order when called
                // next.
                payPending = true;
                break;
            case "/rest/v1.0/mt-marketing/vipOrder/query":
                OrderStatus status = JsonConverter.fromJson(data, OrderStatus.class);
                // Only the exact status "SUCCESS" counts as paid. Any other value shows the
                // failure alert, whose confirm closes the VIP and collect activities.
                if ("SUCCESS".equals(status.getOrderStatus())) {
                    // On success it opens the VIP centre as single-top, sends two refresh
                    // broadcasts, and closes the collect activity and this screen.
                    build("/vip/VIPCenterVC").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation((Context) activityRef.get());
                    activityRef.get().sendBroadcast(new Intent("broad_cast_me_refresh"));
                    activityRef.get().sendBroadcast(new Intent("broad_cast_me_coupon_refresh"));
                    ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.collect.ui.CollectNewActivity");
                    finish();
                } else {
                    dialogAlertCallback(activityRef.get().getResources().
                            getString(R.string.vip_order_query_fail), false, new OnDialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.ui.VipActivity");
                            ActivityMgr.getActivityMgr().finishActivity("com.peltero.cp.collect.ui.CollectNewActivity");
                            finish();
                        }

                        @Override
                        public void onNegativeClick() {
                        }
                    });
                }
                break;
            case "/rest/v1.0/mt-marketing/fee-info/query-proceeds-fee-and-bank":
                ProceedsFeeAndBank proceedsFeeAndBank = JsonConverter.fromJson(data, ProceedsFeeAndBank.class);
                if (proceedsFeeAndBank != null) {
                    // The company list is passed to showFeeIntroDialog, which skips null or empty
                    // lists and builds its dialog only once.
                    showFeeIntroDialog(proceedsFeeAndBank.getPayCompanyList());
                }
                break;
            default:
                break;
        }
    }
}
