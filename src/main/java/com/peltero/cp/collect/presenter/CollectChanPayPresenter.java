/*
 * Runs a payment-collection order screen. The constructor wires the amount keyboard and text
 * watcher, sets click handlers and sends a front-check request for the pay company. A successful
 * front check fills shared fields (minAmount, singleLimit, quickPayEnabled, tradeType, payMode)
 * that validation and order creation later read. Submitting checks the amount, gets coarse
 * location and sends create-trade. That response either opens a web cashier page for FLAT_ACCOUNT
 * or, for ONLINE, resolves a shop display name (up to two more queries) and shares a WeChat mini
 * program. A failed front check is kept in pendingCheckCode so onResume can replay it and
 * onNewIntent can retry.
 */
package com.peltero.cp.collect.presenter;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseDialog;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.MyGood;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.collect.model.ChanpayCollectOrder;
import com.peltero.cp.collect.model.CollectFront;
import com.peltero.cp.collect.model.CollectOrder;
import com.peltero.cp.collect.model.ProceedsFeeAndBank;
import com.peltero.cp.collect.model.ShopInfo;
import com.peltero.cp.collect.ui.AmountKeyboard;
import com.peltero.cp.collect.ui.CollectChanPayActivity;
import com.peltero.cp.databinding.ActivityCollectChanPayBinding;
import com.peltero.cp.databinding.ItemChanPayFeeIntroduceBinding;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.BrandUtils;
import com.peltero.cp.utils.CasherEncrypt;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.NetUtil;
import com.peltero.cp.utils.ShareUtils;
import com.peltero.cp.utils.StringUtil;
import com.peltero.cp.utils.YLocationManager;
import com.peltero.cp.utils.view.RecycleDividerItem;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收款下单
 */
public class CollectChanPayPresenter extends BasePresenter implements TextWatcher, AmountKeyboard.OnAmountInputListener {

    /**
     * Every use calls get() without a null check, so all methods here assume the activity and its
     * binding are still alive.
     */
    private WeakReference<ActivityCollectChanPayBinding> bindingRef;
    private WeakReference<CollectChanPayActivity> activityRef;
    private AmountKeyboard amountInputHelper;

    /**
     * Null until the front check succeeds. onResume and onNewIntent treat null as "check failed or
     * not yet answered".
     */
    private CollectFront collectFront;
    /**
     * Null until the front check succeeds. On submit, new BigDecimal(null) then throws inside the
     * click handler's try, whose catch swallows it, so no trade is sent.
     */
    private String minAmount;
    /**
     * Only onAmountInput writes this, as "0" or a two-decimal string. Typing in the field alone
     * does not change it.
     */
    private String inputAmount = "0";//用户输入的金额
    //本次开通的服务商标识
    private String payCompany;
    /**
     * Copied from the chosen sales way's frontProductFlag. It decides whether the quick-pay
     * checkbox may stay checked.
     */
    private boolean quickPayEnabled;
    /**
     * The "QUICK_PAY" list from productInfoMap. Each map is read for salesWay, singleLimit (cast
     * to String), frontProductFlag (cast to boolean) and frontProductMsg (cast to String), so
     * other value types throw ClassCastException.
     */
    private List<Map<String, Object>> salesWayList;
    //购物清单
    private List<MyGood.GoodsInfo> checkedGoods;
    //商品清单的总成本价
    private BigDecimal productCost = new BigDecimal(0);
    /**
     * JSON array of goodsId/goodsNum pairs, built in submitTrade. It stays "" while no goods have
     * been chosen.
     */
    String goodsJson = "";
    //交易类型
    private String tradeType = "";
    //支付方式
    private String payMode = "";
    //限额
    private String singleLimit = "0";
    //畅捷默认的到账时间
    private String quickPayMsg = "5分钟内到账，8点-22点可用";
    /**
     * Replaced by the front-check response. Shown when quick pay is available but the user
     * unchecks it.
     */
    private String quickPayUnavailableTip = "普通到账时间为下个工作日12点前";

    /**
     * Error code of the last failed front check, replayed by onResume and cleared by onNewIntent.
     */
    private String pendingCheckCode;

    /**
     * Order matters: the keyboard must exist before the text watcher is added, because
     * onTextChanged calls it. setupViews then sends the front check, and the receiver is
     * registered last.
     */
    public CollectChanPayPresenter(CollectChanPayActivity activity, ActivityCollectChanPayBinding binding, String payCompany) {
        super(activity);
        LogUtil.i("CollectNewPresenter new ");
        this.payCompany = payCompany;
        this.bindingRef = new WeakReference<>(binding);
        this.activityRef = new WeakReference<>(activity);
        // Passing this as the listener routes confirmed keyboard amounts to onAmountInput.
        this.amountInputHelper = new AmountKeyboard(activity, bindingRef.get().collectChanPayInputAmount, this);
        bindingRef.get().collectChanPayInputAmount.setFocusable(true);
        bindingRef.get().collectChanPayInputAmount.setFocusableInTouchMode(true);
        bindingRef.get().collectChanPayInputAmount.requestFocus();
        bindingRef.get().collectChanPayInputAmount.addTextChangedListener(this);

        setupViews();

        registerCollectReceiver();
    }

    /**
     * Rejects an empty or non-positive amount with a toast. Otherwise it only toggles a warning.
     * Example: inputAmount "50.00" against productCost 60.00 compares below, so the attention view
     * shows, yet true is still returned and submit goes on.
     */
    private boolean checkInputAmount() {
        if (StringUtil.isEmpty(inputAmount) || Double.parseDouble(inputAmount) <= 0) {
            showToast("请输入收款金额");
            return false;
        }
        if (new BigDecimal(inputAmount).compareTo(productCost) < 0) {
            bindingRef.get().collectChanPayAttention.setVisibility(View.VISIBLE);
        } else {
            bindingRef.get().collectChanPayAttention.setVisibility(View.GONE);
        }

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * A leading "." clears the field. That setText("") re-enters this method with "", which takes
     * the else branch, reopens the keyboard if needed and shows the hint.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        LogUtil.i("onTextChanged " + s);
        if (s.toString().startsWith(".")) {
            bindingRef.get().collectChanPayInputAmount.setText("");
            bindingRef.get().collectChanPayInputHint.setVisibility(View.VISIBLE);
        } else {
            // Any other edit reopens the custom keyboard if it was hidden.
            if (!amountInputHelper.isKeyboardShown()) {
                amountInputHelper.showKeyboard();
            }

            updateHintVisibility(s);
        }
    }

    /**
     * Hint is visible exactly when the text is null or empty.
     */
    private void updateHintVisibility(CharSequence s) {
        if ((s == null || StringUtil.isEmpty(s.toString()))) {
            bindingRef.get().collectChanPayInputHint.setVisibility(View.VISIBLE);
        } else {
            bindingRef.get().collectChanPayInputHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    // 处理前端风控错误
    private void handleFrontCheckError(String errorCode, String errorMsg) {

        // TR15000 offers certification. Both buttons finish the screen, and the positive one
        // navigates first.
        if ("TR15000".equals(errorCode)) {
            dialogConfirm2("使用本服务，需要您提交个人信息完成业务开通", false, new OnDialogClickListener2() {
                @Override
                public void onNegativeClick() {
                    finish();
                }

                @Override
                public void onPositiveClick() {
                    navigation("/certify/MTCertifyExplainVC");
                    finish();
                }

                @Override
                public String getPositive() {
                    return "去开通";
                }

                @Override
                public String getNegative() {
                    return "暂不开通";
                }
            });
        } else if ("TR15001".equals(errorCode)) {
            // TR15001 asks for a card binding. The positive button does not finish; it sets
            // gotoWithDraw, so onResume can show this dialog again while the check is still
            // failed.
            dialogConfirm2("使用收款功能需要您先绑定支付银行卡", false, new OnDialogClickListener2() {

                @Override
                public String getNegative() {
                    return "返回首页";
                }

                @Override
                public String getPositive() {
                    return "去绑卡";
                }

                @Override
                public void onNegativeClick() {
                    finish();
                }

                @Override
                public void onPositiveClick() {
                    navigation("/collect/BindCardStepOneVC");
                    // Read in onResume, where it gates replaying pendingCheckCode. Nothing here
                    // resets it.
                    UserInstance.gotoWithDraw = true;
                }
            });
        } else {
            // Any other code shows the server message in an alert whose OK finishes the screen.
            showAlertDialog(errorMsg);
        }

    }


    /**
     * Built on first use and then reused. Later calls only re-show it, so the adapter keeps the
     * list from the first fee response.
     */
    private Dialog feeDialog;

    // 展示费率介绍
    private void showFeeIntroduce(List<ProceedsFeeAndBank.payComFeeAndBankModel> feeAndBanks) {

        // Guards FeeIntroduceAdapter, which reads feeList.get(0) and would fail on an empty list.
        if (feeAndBanks == null || feeAndBanks.isEmpty()) {
            return;
        }

        if (null == feeDialog) {
            View view = View.inflate(activityRef.get(), AppResources.Layout.widget_chan_pay_fee_introduce, null);

            RecyclerView feeRecyclerView = (RecyclerView) view.findViewById(AppResources.Id.chanpay_fee_introduce);
            feeRecyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get()));
            feeRecyclerView.addItemDecoration(new RecycleDividerItem(activityRef.get()));

            FeeIntroduceAdapter adapter = new FeeIntroduceAdapter(activityRef.get(), feeAndBanks);
            feeRecyclerView.setAdapter(adapter);
            // Gravity 2 makes createBottomDialog center the dialog at nine tenths of the screen
            // width.
            feeDialog = createBottomDialog(activityRef.get(), view, 2);
            feeDialog.setCanceledOnTouchOutside(false);

            view.findViewById(AppResources.Id.chanpay_fee_introduce_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    feeDialog.cancel();
                }
            });
            feeDialog.show();
        } else {
            feeDialog.show();
        }
    }


    /**
     * Static, so a location fetched once is shared by later instances. Submit then skips fetching
     * it again.
     */
    private static String[] locations = null;


    /**
     * 请求定位权限
     *
     * @return true 代表需要的权限拿到了
     */
    private boolean requestLocationPermission(String permission, int requestCode) {

        boolean permisSuc = false;

        if (ContextCompat.checkSelfPermission(activityRef.get(), permission)
                == PackageManager.PERMISSION_GRANTED) {
            //有权限了去放肆吧
            permisSuc = true;
        } else {
            ActivityCompat.requestPermissions(activityRef.get(), new String[]{permission}, requestCode);
        }

        return permisSuc;
    }

    /**
     * 统一改变提示信息
     *
     * @param message
     */
    private void setHintText(String message) {
        // Shares the hint view whose visibility updateHintVisibility controls.
        bindingRef.get().collectChanPayInputHint.setText(message);
    }


    /**
     * 展示等待权限
     *
     * @param code {"1":"不在提示", "0": "拒绝，但是没有勾选不在提示"}
     */
    private void showLocationPermissionDialog(final String code) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef.get());
        View view = LayoutInflater.from(activityRef.get()).inflate(AppResources.Layout.widget_locaton_permission, null);
        TextView btnOk = (TextView) view.findViewById(AppResources.Id.collect_location_permission_dialog_ok);

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Content is set after show(), replacing the view the AlertDialog installs when it is
        // shown.
        dialog.getWindow().setContentView(view);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                try {
                    if ("0".equalsIgnoreCase(code)) {
                        // Opens the location fetch only if the permission was somehow granted
                        // meanwhile. Otherwise the new request's result goes to
                        // onPermissionsResult.
                        boolean permisSuc = requestLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 10111);
                        if (permisSuc) {
                            LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                            YLocationManager.startLocation(CollectChanPayPresenter.this.activityRef.get(), new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String locationDetail, String[] locationRelated) {
                                    locations = locationRelated;
                                }
                            });
                        }
                    } else {
                        // 到设置中打开
                        BrandUtils.gotAPPSettingPage(CollectChanPayPresenter.this.activityRef.get());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void showAlertDialog(String msg) {
        // The positive button closes the whole screen, so every error routed here ends the
        // collection flow.
        dialogAlertCallback(msg, false, new OnDialogClickListener() {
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
     * Finds the first sales way whose salesWay matches case-insensitively. Appending "" turns a
     * missing value into "null" instead of throwing. With no match, or a null list, the previous
     * limit and quick-pay values stay, and the UI is still refreshed from them.
     */
    private void applySalesWay(String salesWay) {

        for (int i = 0; salesWayList != null && i < salesWayList.size(); i++) {
            if (salesWay.equalsIgnoreCase(salesWayList.get(i).get("salesWay") + "")) {
                singleLimit = (String) salesWayList.get(i).get("singleLimit");
                quickPayEnabled = (boolean) salesWayList.get(i).get("frontProductFlag");
                quickPayMsg = (String) salesWayList.get(i).get("frontProductMsg");
                break;
            }
        }

        refreshQuickPayUi();

    }


    /**
     * The "broad_cast_collect_new" broadcast closes this screen from elsewhere in the app.
     */
    BroadcastReceiver collectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            switch (intent.getAction()) {
                case "broad_cast_collect_new":
                    finish();
                    break;
            }
        }
    };

    private void registerCollectReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_collect_new");
        // Registered on the activity, so it stays active until unregisterCollectReceiver runs.
        activityRef.get().registerReceiver(collectReceiver, intentFilter);

    }


    /**
     * Runs from the submit click or from the location callback once locations is set.
     */
    private void submitTrade() {
        if (checkedGoods != null && !checkedGoods.isEmpty()) {
            // Copies only goodsId and goodsNum into fresh objects, so the JSON carries just those
            // two fields.
            List<MyGood.GoodsInfo> miniProgramList = new ArrayList<>();
            for (MyGood.GoodsInfo goodsInfo : checkedGoods) {
                MyGood.GoodsInfo productInfo = new MyGood.GoodsInfo();
                productInfo.setGoodsId(goodsInfo.getGoodsId());
                productInfo.setGoodsNum(goodsInfo.getGoodsNum());
                miniProgramList.add(productInfo);
            }
            goodsJson = JsonConverter.toJson(miniProgramList);
        }
        closeLoading();
        // Product "QUICK_PAY" is fixed. tradeType, payMode and locations come from the current
        // screen state.
        send(ApiUtil.createChanPayTrade(activityRef.get(), inputAmount, tradeType, "QUICK_PAY", goodsJson, "", payMode, locations, payCompany));
    }

    /**
     * 刷新畅捷快速收款配置界面
     */
    private void refreshQuickPayUi() {
        // Shows the current singleLimit in the amount hint, for example "单笔限额5000" when
        // singleLimit is "5000".
        setHintText("单笔限额" + singleLimit);
        //设置快速收款是否可用
        if (quickPayEnabled) {
            // setChecked fires the checkbox listener only when the state actually changes. The
            // lines after it set payMode and text directly so both are right even when nothing
            // changed.
            bindingRef.get().collectChanPayQuickCheckBox.setChecked(true);
            bindingRef.get().collectChanPayLayoutQuickPayFeeDescription.setText(quickPayMsg);
            payMode = "QUICK_PAY_STANDARD";
        } else {
            bindingRef.get().collectChanPayLayoutQuickPayFeeDescription.setText(quickPayMsg);
            // If the box was checked, this fires the listener's disabled branch, which also shows
            // quickPayMsg as a toast.
            bindingRef.get().collectChanPayQuickCheckBox.setChecked(false);
            payMode = "PAY_STANDARD";
        }
    }

    @Override
    public void onAmountInput(String amount) {

        LogUtil.i("confirm " + amount);
        if (StringUtil.isEmpty(amount)) {
            inputAmount = "0";
        } else {
            // Normalizes to two decimals, for example "12.5" becomes "12.50". The result is later
            // parsed by BigDecimal and Double.
            inputAmount = String.format("%.2f", new BigDecimal(amount).doubleValue());
            LogUtil.logD("inputAmount " + inputAmount);
            // A confirmed amount with quick pay unchecked warns that settlement arrives the next
            // working day.
            if (!bindingRef.get().collectChanPayQuickCheckBox.isChecked()) {
                showToast("注意：普通到账在下个工作日到账！");

            }
        }
    }

    public void onResume() {
        LogUtil.i("collect onResume " + collectFront);
        // Replays a failed front check after returning from the bind-card flow, but only while no
        // successful check has arrived.
        if (UserInstance.gotoWithDraw) {
            if (collectFront == null &&  !StringUtil.isEmpty(pendingCheckCode)) {
                handleFrontCheckError(pendingCheckCode, "");
            }
        }
    }

    /**
     * Built once with bottom gravity and reused. Each option sets tradeType and reloads that sales
     * way's limit and quick-pay settings.
     */
    private Dialog tradeTypeDialog;

    private void showTradeTypeDialog() {

        if (null == tradeTypeDialog) {

            View view = View.inflate(activityRef.get(), AppResources.Layout.collect_chan_pay_choose_trade_type, null);

            tradeTypeDialog = createBottomDialog(activityRef.get(), view, 1);


            view.findViewById(AppResources.Id.chanpay_trade_type_cash).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applySalesWay("FLAT_ACCOUNT");
                    bindingRef.get().collectChanPayTradeType.setText("现金收款平账");
                    tradeType = "FLAT_ACCOUNT";
                    tradeTypeDialog.dismiss();
                }
            });


            view.findViewById(AppResources.Id.chanpay_trade_type_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applySalesWay("ONLINE");
                    bindingRef.get().collectChanPayTradeType.setText("分享至微信收款");
                    tradeType = "ONLINE";
                    tradeTypeDialog.dismiss();
                }
            });


            // The help icon opens the explanation dialog without closing the chooser.
            view.findViewById(AppResources.Id.chanpay_trade_type_cash_wen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCashFlatDialog();
                }
            });

            tradeTypeDialog.show();
        } else {
            tradeTypeDialog.show();
        }


    }

    /**
     * Created lazily and reused. OK only dismisses it.
     */
    private BaseDialog cashFlatDialog;

    private void showCashFlatDialog() {
        if (null == cashFlatDialog) {
            cashFlatDialog = new BaseDialog(activityRef.get());
            cashFlatDialog.setTitleText("现金收款平账");
            cashFlatDialog.setContentText("　　为了方便您统一使用APP进行订单对账，当用户通过现金等线下付款方式向您付款后，您可以通过此功能支付一笔同等金额完成平账。");
            cashFlatDialog.setCanceledOnTouchOutside(false);
            cashFlatDialog.setOnOKClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cashFlatDialog.dismiss();
                }
            });
        }

        cashFlatDialog.show();
    }

    /**
     * 组装小程序并分享
     */
    private void shareMiniProgram() {
        // The API object is recreated on each share with the app id read from manifest meta-data.
        wxApi = WXAPIFactory.createWXAPI(activityRef.get(), getWxAppId());
        String title = getShopDisplayName() + "正在向你收款";
        // The share carries the user's invite code and parent merchant number. It assumes
        // getUserInfo() returns non-null.
        String miniProgramParams = "i=" + UserInstance.get().getUserInfo().getInviteCode() + "&p=" + UserInstance.get().getUserInfo().getParentMerchantNo();
        String netAddress = "https://download.app.example/h5-app/user/register/" + miniProgramParams;
        // Shares only once an ONLINE create-trade response has set collectOrder. The mini-program
        // path carries request, parent merchant and unique order numbers.
        if (collectOrder != null) {
            title += "，您需要支付" + collectOrder.getOrderAmount() + "元";
            String miniProgramPath = "/pages/orderPayment/orderPayment?orderNo=" + collectOrder.getRequestNo() + "&parentMerchantNo=" + collectOrder.getParentMerchantNo() + "&uniqueOrderNo=" + collectOrder.getUniqueOrderNo();
            ShareUtils.shareMiniProgrem(wxApi, activityRef.get(), netAddress, title, "", "", miniProgramPath);
        }
    }

    /**
     * Uses the cached shop JSON when it has a shop name. Otherwise it queries the shop, and
     * onSuccess continues the share from that response.
     */
    private void queryShopInfoAndShare() {

        String shopJson = UserInstance.get().getShopInfo();
        if (StringUtil.isEmpty(shopJson)) {
            send(ApiUtil.queryShopInfo());
        } else {
            ShopInfo shopInfo = JsonConverter.fromJson(shopJson, ShopInfo.class);

            if (StringUtil.isEmpty(shopInfo.getShopName())) {
                send(ApiUtil.queryShopInfo());
            } else {
                shareMiniProgram();
            }
        }
    }

    private IWXAPI wxApi;

    /**
     * Set only by an ONLINE create-trade response, and read by shareMiniProgram.
     */
    private CollectOrder collectOrder;

    /**
     * Product configuration from the front check. Only the "QUICK_PAY" key is read.
     */
    private Map<String, Object> productInfoMap;

    /**
     * Falls back in order: shop name, then the auth user name, then "". Example: cached shop JSON
     * with an empty shopName and an auth user name present returns that user name.
     */
    private String getShopDisplayName() {
        String shopJson = UserInstance.get().getShopInfo();
        LogUtil.e("ShopInfo" + shopJson);
        LogUtil.e("AuthUserInfo" + JsonConverter.toJson(UserInstance.get().getAuthUserInfo()));
        if (!StringUtil.isEmpty(shopJson)) {
            ShopInfo shopInfo = JsonConverter.fromJson(shopJson, ShopInfo.class);

            if (!StringUtil.isEmpty(shopInfo.getShopName())) {
                return shopInfo.getShopName();
            } else {
                AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                if (authUserInfo != null && !StringUtil.isEmpty(authUserInfo.getUserName())) {
                    return authUserInfo.getUserName();
                }
            }
        } else {

            AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
            if (authUserInfo != null && !StringUtil.isEmpty(authUserInfo.getUserName())) {
                return authUserInfo.getUserName();
            }
        }

        return "";
    }

    /**
     * Gravity 1 docks the dialog at the bottom at full width. Any other value centers it at 9/10
     * width, for example 972 px on a 1080 px screen. Height always wraps its content.
     */
    public Dialog createBottomDialog(Context context, View contentView, int gravity) {
        Dialog dialog = new Dialog(context, AppResources.Style.BottomShowDialog);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置对话框的大小
        if (gravity == 1) {

            window.setGravity(Gravity.BOTTOM);
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels;
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {

            window.setGravity(Gravity.CENTER);
            window.getAttributes().width = context.getResources().getDisplayMetrics().widthPixels * 9 / 10;
            window.getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    public void setupViews() {

        // Offline, the alert's OK finishes the screen and no front check is sent. The listeners
        // below are still attached. onNewIntent can call this again, which just replaces them.
        if (!NetUtil.isNetworkAvailable(activityWeakReference.get())) {
            String msg = activityWeakReference.get().getResources().getString(AppResources.StringRes2.net_unavailable);
            showAlertDialog(msg);
        } else {
            send(ApiUtil.collectFrontChanPay(payCompany));
        }

        // 购物清单
        bindingRef.get().collectChanPayProductPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 163 pairs with result 164 in onActivityResult.
                build("/mall/MTShippingListVC").navigation(activityRef.get(), 163);
            }
        });

        // 到账银行卡
        bindingRef.get().collectChanPayChangeSettleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 165 pairs with result 166 in onActivityResult.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/MTChangeSettleCardVC").navigation(activityRef.get(), 165);
            }
        });

        // 交易类型选择
        bindingRef.get().collectChanPayChooseTradeTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTradeTypeDialog();
            }
        });

        bindingRef.get().collectPaySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: non-empty and positive, then at least minAmount, then at
                // most singleLimit, then location.
                if (!checkInputAmount()) {
                    return;
                }
                try {
                    if (inputAmount != null) {
                        BigDecimal amount = new BigDecimal(inputAmount);
                        BigDecimal min = new BigDecimal(minAmount);
                        BigDecimal max = new BigDecimal(singleLimit);

                        // Compared as doubles. Example: inputAmount "0.50" with minAmount "1"
                        // stops here with a toast.
                        if (amount.doubleValue() < min.doubleValue()) {
                            showToast("低于最低限额" + minAmount + "，请重新输入");
                            return;
                        }
                        // singleLimit stays "0" until a sales way is applied, so before that any
                        // positive amount fails this check.
                        if (amount.doubleValue() > max.doubleValue()) {
                            showToast("已超过最高限额，请重新输入");
                            return;
                        }
                    }
                    showLoading(false, "");

                    // Without the permission, loading is closed and the system request shown.
                    // onPermissionsResult only fetches location, so the user must tap submit
                    // again.
                    boolean permisSuc = requestLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 10111);
                    if (permisSuc) {
                        LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                        // The first submit waits for a location and submits from the callback.
                        // Later submits reuse the static locations.
                        if (locations == null) {
                            YLocationManager.startLocation(CollectChanPayPresenter.this.activityRef.get(), new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String locationDetail, String[] locationRelated) {
                                    locations = locationRelated;
                                    submitTrade();

                                }
                            });
                        } else {
                            submitTrade();
                        }

                    } else {
                        closeLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        bindingRef.get().chanpayFeeIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The response is handled in onSuccess, which opens the fee dialog.
                send(ApiUtil.queryChanPayFee(payCompany));
            }
        });


        bindingRef.get().collectChanPayQuickCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While quick pay is unavailable, any check is reverted, payMode is forced to
                // PAY_STANDARD and the reason is shown as a toast.
                if (!quickPayEnabled) {
                    bindingRef.get().collectChanPayQuickCheckBox.setChecked(false);
                    bindingRef.get().collectChanPayLayoutQuickPayFeeDescription.setText(quickPayMsg);
                    payMode = "PAY_STANDARD";
                    showToast(quickPayMsg);

                    return;
                }

                //普通 快速
                if (isChecked) {
                    payMode = "QUICK_PAY_STANDARD";
                    bindingRef.get().collectChanPayLayoutQuickPayFeeDescription.setText(quickPayMsg);
                } else {
                    payMode = "PAY_STANDARD";
                    bindingRef.get().collectChanPayLayoutQuickPayFeeDescription.setText(quickPayUnavailableTip);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The goods result recomputes productCost from zero. data and the list must be non-null
        // here.
        if (requestCode == 163 && resultCode == 164) {
            checkedGoods = (List<MyGood.GoodsInfo>) data.getSerializableExtra("checkGoodsList");
            productCost = BigDecimal.ZERO;
            if (!checkedGoods.isEmpty()) {
                for (MyGood.GoodsInfo goodsInfo : checkedGoods) {
                    BigDecimal priceDec = new BigDecimal(goodsInfo.getPurchasePrice());
                    BigDecimal numDec = new BigDecimal(goodsInfo.getGoodsNum());
                    // setScale(2) without a rounding mode throws ArithmeticException if a price
                    // times count needs more than two decimals. Example: "12.5" × "3" = 37.5
                    // becomes 37.50.
                    BigDecimal amount = priceDec.multiply(numDec).setScale(2);
                    productCost = productCost.add(amount);
                }
                // Shows the item count and total cost in colored HTML. This cost is what
                // checkInputAmount compares against.
                bindingRef.get().collectChanPayProductPrice.setText(Html.fromHtml("<font color='#9E9E9E'>已选</font><font color='#F4373E'>" + checkedGoods.size() + "</font><font color='#9E9E9E'>件商品,总成本价</font><font color='#F4373E'>¥" + productCost + "</font>"));
            } else {
                bindingRef.get().collectChanPayProductPrice.setText("选择商品");
            }
        } else if (requestCode == 165 && resultCode == 166) {
            if (data != null) {
                // The new card arrives as MerchantInfo JSON. Only the label changes; collectFront
                // is not updated.
                MerchantInfo change = JsonConverter.fromJson(data.getStringExtra("changeSettleCardResult"), MerchantInfo.class);
                if (change != null) {
                    bindingRef.get().collectChanPayBank.setText("到账银行卡：" + change.getSettleBankName() + BizUtil.disposeBankCard2(change.getSettleBankAccountNo()));

                }
            }
        }
    }

    /**
     * Stops at the first denied entry. If the system may still show the request (rationale true),
     * it offers to re-request with "0"; otherwise it offers settings with "1". An empty
     * grantResults leaves hasPermission true and starts location.
     */
    public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean hasPermission = true;
        for (int index = 0, length = grantResults.length; index < length; index++) {
            int result = grantResults[index];
            if (result == PackageManager.PERMISSION_DENIED) {
                hasPermission = false;
                //可判断为申请权限失败出发原始动作
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permissions[index]);
                if (!shouldShowRequestPermissionRationale) {
                    LogUtil.i("onRequestPermissionsResult  不在提示");
                    showLocationPermissionDialog("1");
                } else {
                    LogUtil.i("onRequestPermissionsResult  拒绝，但是没有勾选不在提示");
                    showLocationPermissionDialog("0");
                }
                break;
            }
        }
        if (hasPermission) {
            LogUtil.i("onRequestPermissionsResult  用户成功允许");

            // A granted result only prefetches location. It does not resume a pending submit.
            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                @Override
                public void onLocation(String locationDetail, String[] locationRelated) {
                    locations = locationRelated;
                }
            });
        }
    }

    /**
     * Reads the activity's current getIntent(), so the new extras must already be set there. With
     * a successful check, a bound card from "bindCardBean" becomes the default pay card.
     */
    public void onNewIntent() {
        LogUtil.i("collect onNewIntent collcetFront " + collectFront);
        if (collectFront != null) {
            if (activityWeakReference.get() != null) {
                Intent intent = activityWeakReference.get().getIntent();
                if (intent != null) {
                    Bundle bundle = intent.getExtras();

                    if (bundle != null && bundle.getSerializable("bindCardBean") != null) {
                        BindcardAuthBean bindCardAuth = (BindcardAuthBean) bundle.getSerializable("bindCardBean");
                        LogUtil.i("bundle != null authBean is " + bindCardAuth.getBankCode());
                        collectFront.setDefaultPayCardID(bindCardAuth.getBindId());
                        collectFront.setDefaultPayBankCardNo(bindCardAuth.getBankCardNo());
                        collectFront.setDefaultPayBankCode(bindCardAuth.getBankCode());
                        collectFront.setDefaultPayBankCardType(bindCardAuth.getCardType());
                    }
                }
            }
        } else {//front check失败 清空状态，可再次触发
            // Clearing the code stops onResume from replaying the stale error while setupViews
            // sends a fresh front check.
            pendingCheckCode = "";
            setupViews();
        }
    }


    public void unregisterCollectReceiver() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // which the catch absorbs, so repeated calls are tolerated.
        try {
            activityRef.get().unregisterReceiver(collectReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the package lookup fails. Otherwise it returns the manifest meta-data value
     * WX_APPID.
     */
    public String getWxAppId() {
        String weChatId = "";
        try {
            ApplicationInfo appInfo = activityRef.get().getPackageManager()
                    .getApplicationInfo(activityRef.get().getPackageName(),
                            PackageManager.GET_META_DATA);
            weChatId = appInfo.metaData.getString("WX_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return weChatId;
    }

    @Override
    protected void onFail(String apiName, Pair<String, String> codeMsg) {
        // "99001023" forces a login with the token-invalid message. A front-check failure is
        // stored for replay and then handled. Any other failure is only toasted.
        if ("99001023".equals(codeMsg.first)) {
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
        } else if ("/rest/v1.0/mt-tradecenter/yop-front-check/pay-company-front-check".equals(apiName)) {
            pendingCheckCode = codeMsg.first;
            handleFrontCheckError(pendingCheckCode, codeMsg.second);
        } else {
            showToast(codeMsg.second);
        }
    }

    @Override
    protected void onPreExectue(String apiName, boolean progressing) {
        // Only the querytrade API skips the base class's pre-execute handling.
        if (!"/rest/v1.0/mt-tradecenter/yop-trade/querytrade".equalsIgnoreCase(apiName)) {
            super.onPreExectue(apiName, progressing);
        }
    }

    @Override
    protected void onSuccess(String apiName, String data) {
        super.onSuccess(apiName, data);
        switch (apiName) {

            case "/rest/v1.0/mt-tradecenter/yop-front-check/pay-company-front-check":

                // Loading stays up while the front-check response is applied and is closed after
                // the labels are set.
                showLoading(false, "");
                collectFront = JsonConverter.fromJson(data, CollectFront.class);
                if (collectFront != null) {
                    try {
                        // Prefetches location when already permitted, so a later submit can skip
                        // waiting.
                        boolean permisSuc = requestLocationPermission(Manifest.permission.ACCESS_COARSE_LOCATION, 10111);
                        if (permisSuc) {
                            LogUtil.i("onRequestPermissionsResult  上次已成功允许");
                            YLocationManager.startLocation(activityRef.get(), new YLocationManager.LocationListener() {
                                @Override
                                public void onLocation(String locationDetail, String[] locationRelated) {
                                    locations = locationRelated;
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    minAmount = collectFront.getMinimumAmount();
                    quickPayUnavailableTip = collectFront.getQuickPayNoAvailableTip();
                    productInfoMap = collectFront.getProductInfoMap();
                    if (productInfoMap != null) {
                        salesWayList = (List<Map<String, Object>>) productInfoMap.get("QUICK_PAY");
                        if (salesWayList != null) {

                            // A single sales way hides the chooser arrow and makes the row
                            // unclickable.
                            if (salesWayList.size() == 1) {
                                bindingRef.get().collectChanPayTradeTypeMore.setVisibility(View.GONE);
                                bindingRef.get().collectChanPayChooseTradeTypeLayout.setClickable(false);
                            } else {
                                bindingRef.get().collectChanPayTradeTypeMore.setVisibility(View.VISIBLE);
                                bindingRef.get().collectChanPayChooseTradeTypeLayout.setClickable(true);
                            }
                            // FLAT_ACCOUNT is the default trade type if present, and a single
                            // ONLINE way, with the chooser off, is taken as it is. Otherwise
                            // tradeType stays "".
                            for (int i = 0; i < salesWayList.size(); i++) {
                                if ("FLAT_ACCOUNT".equalsIgnoreCase(salesWayList.get(i).get("salesWay") + "")) {
                                    singleLimit = (String) salesWayList.get(i).get("singleLimit");
                                    quickPayEnabled = (boolean) salesWayList.get(i).get("frontProductFlag");
                                    quickPayMsg = (String) salesWayList.get(i).get("frontProductMsg");

                                    bindingRef.get().collectChanPayTradeType.setText("现金收款平账");
                                    tradeType = "FLAT_ACCOUNT";
                                    break;
                                }
                            }
                            // A lone ONLINE way is applied through applySalesWay, which loads its
                            // limit and quick-pay values.
                            if (salesWayList.size() == 1 && "ONLINE".equalsIgnoreCase(salesWayList.get(0).get("salesWay") + "")) {
                                applySalesWay("ONLINE");
                                bindingRef.get().collectChanPayTradeType.setText("分享至微信收款");
                                tradeType = "ONLINE";
                            }
                        }
                    }

                    // Applies whichever sales-way values were loaded. If none matched, the
                    // defaults apply: limit "0" and quick pay off.
                    refreshQuickPayUi();
                    //设置快速收款手续费
                    if (StringUtil.isEmpty(collectFront.getQuickPayFee())) {
                        bindingRef.get().collectChanPayLayoutQuickPayFeeTv.setText("");
                    } else if (Double.valueOf(collectFront.getQuickPayFee()) <= 0) {
                        bindingRef.get().collectChanPayLayoutQuickPayFeeTv.setText("");
                    } else {
                        bindingRef.get().collectChanPayLayoutQuickPayFeeTv.setText("(手续费" + collectFront.getQuickPayFee() + "元)");
                    }

                    bindingRef.get().collectChanPayAccount.setText("您的畅捷支付账户：" + collectFront.getPayCompanyMerchantNo());
                    bindingRef.get().collectChanPayBank.setText("到账银行卡：" + collectFront.getDefaultSettleBankName() + BizUtil.disposeBankCard2(collectFront.getDefaultSettleBankNo()));

                } else {
                    // An unparseable body shows an alert whose OK closes the screen.
                    showAlertDialog("数据异常1");
                }

                closeLoading();

                break;

            case "/rest/v1.0/mt-marketing/fee-info/query-proceeds-fee-and-bank":
                ProceedsFeeAndBank proceedsFeeAndBank = JsonConverter.fromJson(data, ProceedsFeeAndBank.class);
                if (proceedsFeeAndBank != null) {
                    showFeeIntroduce(proceedsFeeAndBank.getPayCompanyList());
                }
                break;

            case "/rest/v1.0/mt-tradecenter/yop-trade/createtrade":

                // FLAT_ACCOUNT encodes the order parameters and opens the web cashier page with
                // the resulting address as JSON.
                if ("FLAT_ACCOUNT".equalsIgnoreCase(tradeType)) {

                    ChanpayCollectOrder chanpayCollectOrder = JsonConverter.fromJson(data, ChanpayCollectOrder.class);
                    LogUtil.i("UniqueOrderNo " + chanpayCollectOrder.getUniqueOrderNo());


                    Map<String, String> param = new HashMap<>();
                    param.put("payCompany", payCompany);
                    param.put("uniqueOrderNo", chanpayCollectOrder.getUniqueOrderNo());
                    param.put("orderAmount", chanpayCollectOrder.getOrderAmount());
                    param.put("isOutside", "0");
                    param.put("merchantNo", ApiUtil.getMerchantNo());
                    param.put("parentMerchantNo", ApiUtil.getParentMerchantNo());

                    try {
                        // Encoding or address failures are caught and logged, and nothing opens.
                        String json = CasherEncrypt.encodeParam(param);
                        LogUtil.i("加密 ： " + json);
                        WebAddress webAddress = WebAddressUtil.getCasher(json);

                        navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", JsonConverter.toJson(webAddress)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if ("ONLINE".equalsIgnoreCase(tradeType)) {
                    LogUtil.e("CollectOrder data--success= " + data);
                    collectOrder = JsonConverter.fromJson(data, CollectOrder.class);
                    queryShopInfoAndShare();
                }

                break;

            case "/rest/v1.0/mt-merchant/shop/queryShopInfo":
                //商户信息
                UserInstance.get().setShopInfo(data);
                if (!StringUtil.isEmpty(JsonConverter.fromJson(data, ShopInfo.class).getShopName())) {
                    shareMiniProgram();
                } else {
                    // Without a shop name, an existing auth user name is enough to share.
                    // Otherwise the merchant info is fetched to get a name.
                    AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                    if (authUserInfo != null && !StringUtil.isEmpty(authUserInfo.getUserName())) {
                        shareMiniProgram();
                    } else {
                        send(ApiUtil2.queryOPInfo());
                    }

                }

                break;

            case "/rest/v1.0/mt-merchant/merchant/get-op-info":
                // Uses the legal name as the display name. An existing AuthUserInfo is changed in
                // place; a new one is saved as JSON. Either way getShopDisplayName then finds it
                // during the share.
                MerchantInfo merchantInfo = JsonConverter.fromJson(data, MerchantInfo.class);
                AuthUserInfo authUserInfo = UserInstance.get().getAuthUserInfo();
                if (authUserInfo != null) {
                    authUserInfo.setUserName(merchantInfo.getLegalName());
                } else {
                    authUserInfo = new AuthUserInfo();
                    authUserInfo.setUserName(merchantInfo.getLegalName());
                    UserInstance.get().setAuthUserInfo(JsonConverter.toJson(authUserInfo));
                }

                shareMiniProgram();

                break;
        }
    }


    /**
     * Lists only the first pay company's fee items. headerCount and footerCount stay 0, so every
     * row is a content row of type 1.
     */
    public class FeeIntroduceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<ProceedsFeeAndBank.payComFeeAndBankModel> feeList;
        private Context context;
        private int headerCount = 0;
        private int footerCount = 0;

        public FeeIntroduceAdapter(Context context, List<ProceedsFeeAndBank.payComFeeAndBankModel> feeList) {
            this.context = context;
            this.feeList = feeList;
        }

        public int getFeeInfoCount() {
            // Needs a non-empty feeList, which showFeeIntroduce ensures before creating the
            // adapter.
            return feeList.get(0).getFeeInfoList().size();
        }

        @Override
        public int getItemCount() {
            // With no header or footer this equals the number of fee items.
            int count = headerCount + getFeeInfoCount() + footerCount;
            return count;
        }

        @Override
        public int getItemViewType(int position) {

            // View types: 0 for header positions, 2 for positions past the content, 1 for content.
            if (headerCount != 0 && position < headerCount) {
                //头部
                return 0;
            }

            if (footerCount != 0 && position >= (headerCount + getFeeInfoCount())) {
                //底部
                return 2;
            }

            //内容
            return 1;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof FeeIntroduceViewHolder) {

                ViewDataBinding binding = ((FeeIntroduceViewHolder) holder).getBinding();
                final ItemChanPayFeeIntroduceBinding itemChanPayFeeIntroduceBinding;
                itemChanPayFeeIntroduceBinding = (ItemChanPayFeeIntroduceBinding) binding;
                // Uses position as the list index directly, which holds only while headerCount is
                // 0.
                ProceedsFeeAndBank.payComFeeAndBankModel.FeeInfoItem bankModel = feeList.get(0).getFeeInfoList().get(position);
                StringBuilder supBanks = new StringBuilder();
                if (bankModel != null) {

                    for (int i = 0; i < bankModel.getSupportBanks().size(); i++) {
                        // Joins banks with "、" and then trims the last one. Example: ["A","B"]
                        // builds "A、B、" and shows "A、B".
                        supBanks.append(bankModel.getSupportBanks().get(i) + "、");
                    }
                    itemChanPayFeeIntroduceBinding.itemChanPayFeeName.setText(supBanks.length() > 0 ? supBanks.toString().substring(0, supBanks.toString().length() - 1) : "");
                    BigDecimal feeRate = new BigDecimal(bankModel.getFeeRate());
                    // The rate is a fraction scaled to percent. Example: "0.006" × 100 gives 0.600
                    // before BizUtil.formatAmount and the "%" suffix.
                    itemChanPayFeeIntroduceBinding.itemChanPayFeeTv.setText(BizUtil.formatAmount(feeRate.multiply(new BigDecimal(100)) + "") + "%");
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder = null;

            // Only type 1 gets a holder; other types return null, which is reached only if the
            // header or footer counts become non-zero.
            if (viewType == 1) {
                ViewDataBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                        AppResources.Layout.item_chan_pay_fee_introduce, parent, false);
                viewHolder = new FeeIntroduceViewHolder(mBinding);
            }

            return viewHolder;
        }

        /**
         * Keeps the data binding so onBindViewHolder can cast it to the item binding.
         */
        class FeeIntroduceViewHolder extends RecyclerView.ViewHolder {

            private ViewDataBinding binding;

            public FeeIntroduceViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public ViewDataBinding getBinding() {
                return this.binding;
            }
        }
    }
}
