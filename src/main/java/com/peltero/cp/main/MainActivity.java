/*
 * Runs the app's bottom tab bar. Each tab's title, icons and route target come from the page
 * configuration; one view is added per tab, and the first click on a tab builds its fragment
 * through the router, tagged with the tab index. Later clicks hide the shown fragment and show the
 * chosen one. The currentFragment, currentIndex and currentTarget fields record the shown tab, and
 * the broadcast receiver reads them to mark the message tab or refresh the collection tab. The
 * open-shop prompt appears only once both the H5 flag and the shop-status flag are true; the
 * coupon and guide dialogs are built on demand.
 */
package com.peltero.cp.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.Postcard;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.Index;
import com.peltero.cp.base.bean.PageConfig;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityMainBinding;
import com.peltero.cp.main.model.CouponUnReceive;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.MsgPushUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Router path for this screen; SplashActivity navigates to this same path once the user has a
 * phone number and token.
 */
@Route(path = "/app/CloudTabbarVC")
public class MainActivity extends BaseActivity {


    /**
     * Set in onCreate; mainLlParent holds the tab item views in config order, so child i is the
     * view for tabConfigs entry i.
     */
    ActivityMainBinding binding;


    /**
     * Fragment now shown; null until the first tab click, and compared with the tag lookup so that
     * a tap on the active tab is ignored.
     */
    Fragment currentFragment;


    /**
     * Tab configs from WebAddressUtil.getIndex(); entry i matches child i of mainLlParent and the
     * fragment tag String.valueOf(i).
     */
    List<PageConfig.IndexBean> tabConfigs;

    /**
     * Must be set before initTabs, because initTabs clicks the default tab at once and that click
     * uses this manager.
     */
    FragmentManager fragmentManager;

    /**
     * Maps a route target to its tab index; if two tabs share a target, the later index overwrites
     * the earlier one.
     */
    Map<String, Integer> tabIndexByTarget = new HashMap<>();

    private ImageView inviteImage;
    /**
     * Index of the last selected tab; it starts at 0 even before any tab has been clicked.
     */
    int currentIndex = 0;
    /**
     * Time in milliseconds of the back press that showed the exit toast; at 0, the first press
     * can't fall inside the 3000 ms window.
     */
    private long lastBackPressTime;
    private boolean created;
    /**
     * Route target of the shown tab; starts as an empty string so the receiver's comparisons never
     * see null.
     */
    String currentTarget = "";

    /**
     * Handles the four actions added in registerBroadcasts; each action is matched by exact
     * string.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // The refresh action re-sets the push alias to the merchant number and returns before
            // the try block, so errors here aren't caught below.
            if ("broad_cast_me_refresh".equalsIgnoreCase(intent.getAction())) {
                MsgPushUtil.setAlias(UserInstance.get().getUserInfo().getMerchantNo());
                return;
            }

            try {
                LogUtil.i("broadcastReceiver onReceive : " + intent.getAction());

                if ("broad_cast_msg".equals(intent.getAction())) {
                    LogUtil.i("broadcastReceiver onReceive BROAD_CAST_MSG");
                    LogUtil.i(" has MSG_FRAG " + tabIndexByTarget.containsKey("/message/MTNotificationManagerVC") + " currentTarget " + currentTarget);
                    // The red dot is set only when a message tab exists and isn't the shown tab;
                    // opening that tab hides the dot again.
                    if (tabIndexByTarget.containsKey("/message/MTNotificationManagerVC") && !"/message/MTNotificationManagerVC".equalsIgnoreCase(currentTarget)) {
                        int index = tabIndexByTarget.get("/message/MTNotificationManagerVC");
                        LogUtil.i("  MSG_FRAG index " + index + " currentTarget " + currentTarget);
                        // Bounds check so that a config index with no matching tab view is
                        // skipped.
                        if (index >= 0 && index < binding.mainLlParent.getChildCount()) {
                            LogUtil.i("显示红点 ");
                            // Tab views are added in config order, so the child at this index is
                            // the message tab's item view.
                            ImageView imageView = binding.mainLlParent.getChildAt(index).findViewById(AppResources.Id.main_iv_dot);
                            imageView.setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("broad_cast_cash".equals(intent.getAction())) {
                    LogUtil.i("broadcastReceiver onReceive BROAD_CAST_CASH");
                    // Calls onResume on the collection tab's fragment, found by its title and tab
                    // tag; nothing is done before that tab has been opened once.
                    for (int i = 0; i < tabConfigs.size(); i++) {
                        if ("收款".equals(tabConfigs.get(i).getTitle())) {
                            Fragment cashFragment = fragmentManager.findFragmentByTag(i + "");
                            if (cashFragment != null) {
                                cashFragment.onResume();
                            }
                        }
                    }
                } else if ("broad_cast_invite".equals(intent.getAction()) && inviteImage != null
                        && inviteImage.getVisibility() == View.VISIBLE) {
                    inviteImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Recolours every tab: the selected index gets shop_yellow text and its selected icon, and its
     * title is counted as a menu click; the others get the default colour and icon. For example,
     * index 2 of 4 highlights tab 2 and resets tabs 0, 1 and 3. It relies on the item layout
     * having the TextView as child 0 and the ImageView as child 1.
     */
    private void updateTabViews(int index) {
        int count = binding.mainLlParent.getChildCount();
        for (int i = 0; i < count; i++) {
            PageConfig.IndexBean indexBean = tabConfigs.get(i);
            RelativeLayout item = (RelativeLayout) binding.mainLlParent.getChildAt(i);
            TextView textView = (TextView) item.getChildAt(0);
            ImageView imageView = (ImageView) item.getChildAt(1);
            if (i == index) {
                textView.setTextColor(getResources().getColor(AppResources.ColorRes.shop_yellow));
                loadIcon(indexBean.getIconSelected(), imageView);

                countMenuClick(indexBean.getTitle());

            } else {
                textView.setTextColor(getResources().getColor(AppResources.ColorRes.main_tab_default));
                loadIcon(indexBean.getIconDefault(), imageView);
            }
        }
    }

    private void onTabTransaction(int index, int currentIndex, FragmentTransaction transaction) {
    }

    /**
     * Shows one unreceived coupon with its promoter name and amount. The receive button calls the
     * receiveCoupon API with the coupon's present id. On success it shows a toast and closes the
     * dialog; on failure it shows the server message and leaves the dialog open, so the user can
     * try again or close it.
     */
    private void showCouponDialog(final CouponUnReceive.CouponPresentRecordBean bean) {
        final Dialog dialog = new Dialog(MainActivity.this, AppResources.Style.sendCouponDialog);
        dialog.getWindow().getDecorView()
                .setBackgroundColor(getResources().getColor(AppResources.ColorRes.full_transparent));
        LayoutInflater flater = LayoutInflater.from(MainActivity.this);
        View couponView = flater.inflate(AppResources.Layout.dialog_coupon_view, null);
        TextView tvCouponSrc = (TextView) couponView.findViewById(AppResources.Id.tv_coupon_src);
        TextView tvAmount = (TextView) couponView.findViewById(AppResources.Id.coupon_amount);
        tvCouponSrc.setText(bean.getPromoterMerchantName());
        // The amount is made a string, formatted by BizUtil.disposeAmount, and prefixed with the
        // yen sign and a space.
        tvAmount.setText("\u00A5 " + BizUtil.disposeAmount(bean.getCouponAmount() + ""));


        ImageView ivClose = (ImageView) couponView.findViewById(AppResources.Id.iv_coupon_close);
        ivClose.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.cancel();
            }
        });

        Button btnReceive = (Button) couponView.findViewById(AppResources.Id.btn_coupon_receive);
        btnReceive.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                HttpUtil.send(ApiUtil.receiveCoupon(bean.getCouponPresentId()), new YListener() {

                    @Override
                    public void preExecute(String taskTag) {
                        showLoading(true, taskTag);
                    }

                    @Override
                    public void postExecute(String taskTag, String result) {
                        closeLoading();
                        showToast("领取成功");
                        dialog.cancel();
                    }

                    @Override
                    public void postExecuteFail(String taskTag, Pair<String, String> result) {
                        closeLoading();
                        showToast(result.second);
                    }
                });
            }
        });

        dialog.setContentView(couponView);
        // Not cancelable, so the back key and outside taps don't close it; only the close icon or
        // a successful receive does.
        dialog.setCancelable(false);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Records an analytics event by exact tab title; a title that isn't listed records nothing, so
     * renaming a tab in the config stops its count.
     */
    private void countMenuClick(String title) {
        if ("小店".equals(title)) {
            CountUtil2.countCommit(CountUtil2.SHOP_MENU.first, CountUtil2.SHOP_MENU.second);
        } else if ("选货".equals(title)) {
            CountUtil2.countCommit(CountUtil2.GOODS_MENU.first, CountUtil2.GOODS_MENU.second);
        } else if ("收款".equals(title)) {
            CountUtil2.countCommit(CountUtil2.COLLECT_LIST_MENU.first, CountUtil2.COLLECT_LIST_MENU.second);
        } else if ("消息".equals(title)) {
            CountUtil2.countCommit(CountUtil2.MESSAGE_MENU.first, CountUtil2.MESSAGE_MENU.second);
        } else if ("我的".equals(title)) {
            CountUtil2.countCommit(CountUtil2.ME_MENU.first, CountUtil2.ME_MENU.second);
        } else if ("社区".equals(title)) {
            CountUtil2.countCommit(CountUtil2.COMMUNITY_MENU.first, CountUtil2.COMMUNITY_MENU.second);
        }
    }

    /**
     * Called in onCreate after initTabs and undone in onDestroy.
     */
    private void registerBroadcasts() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("broad_cast_cash");
        intentFilter.addAction("broad_cast_msg");
        intentFilter.addAction("broad_cast_invite");
        intentFilter.addAction("broad_cast_me_refresh");
        registerReceiver(broadcastReceiver, intentFilter);// 注册
    }

    private void unregisterBroadcasts() {
        // unregisterReceiver throws if the receiver isn't registered, so that failure is caught
        // and printed.
        try {
            unregisterReceiver(broadcastReceiver);// 解注册
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one equally weighted view per config entry, records its target index and attaches a
     * click handler. It then clicks the configured selected tab in code, so the default tab goes
     * through the same create, highlight and count path as a user tap. If the selected index is
     * outside the list, no tab is shown until the user taps one.
     */
    private void initTabs() {
        //获取tabbar 配置信息
        Index index = WebAddressUtil.getIndex();
        int selectedIndex = index.getSelected();
        tabConfigs = index.getIndex();
        int count = tabConfigs.size();
        for (int i = 0; i < count; i++) {
            final int tabIndex = i;
            final PageConfig.IndexBean bean = tabConfigs.get(i);
            //初始化tab 视图
            RelativeLayout itemView = (RelativeLayout) getLayoutInflater().inflate(AppResources.Layout.item_main, null);
            TextView titleTv = itemView.findViewById(AppResources.Id.main_item_title);
            titleTv.setText(bean.getTitle());
            ImageView picIv = itemView.findViewById(AppResources.Id.main_item_iv);

            loadIcon(bean.getIconDefault(), picIv);

            // A width of 0 with weight 1 splits the bar's width equally among all tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            final String target = bean.getTarget();

            tabIndexByTarget.put(target, i);

            // The tag is the tab index as a string; the collection broadcast looks up fragments by
            // this same form.
            final String tag = tabIndex + "";
            itemView.setOnClickListener(new OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    LogUtil.logD("target " + target);
                    // A null result means this tab has never been opened, so its fragment must be
                    // created.
                    final Fragment destFragment = fragmentManager.findFragmentByTag(tag);
                    // A repeat tap on the active tab returns early, with no re-highlight and no
                    // analytics count.
                    if (currentFragment != null && currentFragment == destFragment) {
                        LogUtil.logD("点击同一个 ");
                        return;
                    }

                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    Fragment fr = destFragment;
                    if (fr == null) {
                        LogUtil.logD("fragment is null");
                        // The fragment comes from the router for the tab's target; if the config
                        // has an address, it is passed as JSON under H5_ADDRESS.
                        Postcard postcard = build(target);
                        if (bean.getAddress() != null) {
                            //传入地址
                            postcard.withString("H5_ADDRESS", JsonConverter.toJson(bean.getAddress()));
                        }
                        // The cast requires the target route to resolve to a Fragment. The add
                        // call runs as an argument to VdsAgent.onFragmentTransactionAdd, so the
                        // fragment is added and the agent is told in one step.
                        fr = (Fragment) postcard.navigation(MainActivity.this);
                        VdsAgent.onFragmentTransactionAdd(transaction, AppResources.Id.main_fr_content, fr, tag,
                                transaction.add(AppResources.Id.main_fr_content, fr, tag));
                    }

                    // The previous fragment is hidden, not removed, so it keeps its state and a
                    // later tag lookup finds it again.
                    if (currentFragment != null && currentFragment.isVisible()) {
                        LogUtil.logD("隐藏上一个 ");
                        transaction.hide(currentFragment);
                    }

                    LogUtil.logD("fragment " + fr.getClass().getName());

                    //切换前的UI处理
                    onTabTransaction(currentIndex, tabIndex, transaction);

                    updateTabViews(tabIndex);

                    // State is updated before commit, so the broadcast receiver sees the new
                    // target from here on.
                    currentFragment = fr;
                    currentIndex = tabIndex;
                    currentTarget = target;

                    // The show call runs as an argument to the agent hook; commit then applies the
                    // add, hide and show together.
                    VdsAgent.onFragmentShow(transaction, fr, transaction.show(fr));
                    transaction.commit();

                    // The floating customer-service window exists only while the shop or account
                    // tab is shown; every other tab removes it.
                    if ("/shop/MTMyShopVC".equalsIgnoreCase(target)
                            || "/me/AccountVC".equalsIgnoreCase(target)) {
                        CustomerServiceAnimUtil.creatWindow(MainActivity.this);
                    } else {
                        CustomerServiceAnimUtil.removeWindow(MainActivity.this);
                    }


                    //隐藏消息标识
                    if ("/message/MTNotificationManagerVC".equalsIgnoreCase(target)) {
                        // itemView is this tab's own view from the loop, so opening the message
                        // tab clears its red dot.
                        ImageView imageView = itemView.findViewById(AppResources.Id.main_iv_dot);
                        imageView.setVisibility(View.GONE);
                    }
                }
            });
            // Added after the listener is set and in loop order, so this view becomes child i.
            binding.mainLlParent.addView(itemView, params);

            if (i == selectedIndex) {
                currentTarget = target;
                //选中该 item
                itemView.performClick();
            }
        }
    }

    /**
     * Set by h5ShowOpenShop; the prompt needs this and serviceOpenShopPending to both be true.
     */
    boolean h5OpenShopPending = false;

    /**
     * Set to true by showOpenShopGuide when the shop isn't SETTLED or COMPLETED, or when the
     * service returns MER10097; the shown code never resets it to false.
     */
    boolean serviceOpenShopPending = false;

    /**
     * 根据h5 响应 和接口服务响应，判断用户是否需要提示开店
     */
    private void showOpenShopDialog() {
        // Whichever flag is set second triggers the dialog, so the order of the H5 and service
        // replies doesn't matter. For example, if the service sets its flag first, nothing shows
        // until h5ShowOpenShop(true) arrives.
        LogUtil.i("showOpenShopDialog h5ShowOpenShop " + h5OpenShopPending + " serviceShowOpenShop " + serviceOpenShopPending);
        if (h5OpenShopPending && serviceOpenShopPending) {
            final Dialog dialog = new Dialog(MainActivity.this, AppResources.Style.sendCouponDialog);
            dialog.getWindow().getDecorView()
                    .setBackgroundColor(getResources().getColor(AppResources.ColorRes.full_transparent));
            LayoutInflater flater = LayoutInflater.from(MainActivity.this);
            View promtView = flater.inflate(AppResources.Layout.dialog_open_shop_guide_view, null);

            Button btnConfirm = (Button) promtView.findViewById(AppResources.Id.btn_open_shop);
            btnConfirm.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Both the confirm button and the close icon navigate to /collect/DealVC
                    // before dismissing.
                    navigation("/collect/DealVC");
                    dialog.dismiss();
                }
            });

            ImageView ivClose = promtView.findViewById(AppResources.Id.iv_open_shop);
            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    navigation("/collect/DealVC");
                    dialog.dismiss();
                }
            });

            dialog.setContentView(promtView);
            // An outside touch dismisses the dialog without navigating.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            VdsAgent.showDialog(dialog);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the binding and fragmentManager must exist before initTabs, and
        // receivers are registered only after the tab data is in place.
        super.onCreate(savedInstanceState);
        LogUtil.logD("isVisible " + getClass().getSimpleName());

        created = true;
        binding = DataBindingUtil.setContentView(this, AppResources.Layout.activity_main);
        fragmentManager = getSupportFragmentManager();
        initTabs();
        // The push alias is set only when the merchant number isn't empty.
        if (!TextUtils.isEmpty(UserInstance.get().getUserInfo().getMerchantNo()) && UserInstance.get().getUserInfo().getMerchantNo() != null)
            MsgPushUtil.setAlias(UserInstance.get().getUserInfo().getMerchantNo());
        registerBroadcasts();

        //提示开店的接口响应弹框
        showOpenShopGuide();

        String name;
        try {
            name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //统计默认首页
        CountUtil2.countCommit("open", "HOME_PAGE");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops broadcasts from reaching this activity once it is destroyed.
        unregisterBroadcasts();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Glide is tied to this activity's lifecycle and loads the URL into the view asynchronously.
     */
    protected final void loadIcon(String url, ImageView imageView) {
        //load icon
        Glide.with(this).load(url).into(imageView);
    }


    /**
     * 判断Token是否为空
     */
    public boolean isTokenEmpty() {

        // True when the stored access token is empty; showOpenShopGuide uses it to skip users who
        // aren't logged in.
        return StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken());
    }

    /**
     * The H5 side reports whether to prompt; false clears the H5 flag, so no prompt shows until it
     * is set again.
     */
    @Override
    public void h5ShowOpenShop(boolean show) {
        LogUtil.i("h5ShowOpenShop " + show);
        h5OpenShopPending = show;
        showOpenShopDialog();
    }

    /**
     * Without a token, this does nothing. With no cached merchant info, it fetches the shop
     * receipt info, caches the raw reply with setShopVip, and sets the service flag when the
     * status is neither SETTLED nor COMPLETED (ignoring case). With cached merchant info, it
     * checks opStatus the same way with no network call.
     */
    @Override
    public void showOpenShopGuide() {
        if (isTokenEmpty()) {
            return;
        }

        //商户信息为空时调用服务获取开店状态，否则直接解析已有的商户信息
        if (StringUtil.isEmpty(UserInstance.get().getMerchantInfoStr())) {
            HttpUtil.send(ApiUtil2.getShopReceiptInfo(), new YListener() {
                @Override
                public void preExecute(String tag) {
                }

                @Override
                public void postExecute(String tag, String result) {
                    ShopVip shopVip = JsonConverter.fromJson(result, ShopVip.class);

                    UserInstance.get().setShopVip(result);

                    if (!"SETTLED".equalsIgnoreCase(shopVip.getShopStatus())
                            && !"COMPLETED".equalsIgnoreCase(shopVip.getShopStatus())) {
                        serviceOpenShopPending = true;
                        showOpenShopDialog();
                    }
                }

                @Override
                public void postExecuteFail(String tag, Pair<String, String> result) {
                    // Only error code MER10097 counts as needing the prompt; any other failure
                    // leaves the flag as it is.
                    if ("MER10097".equals(result.first)) {
                        serviceOpenShopPending = true;
                        showOpenShopDialog();
                    }
                }
            });
        } else {
            if (!"SETTLED".equalsIgnoreCase(UserInstance.get().getMerchantInfo().getOpStatus())
                    && !"COMPLETED".equalsIgnoreCase(UserInstance.get().getMerchantInfo().getOpStatus())) {
                serviceOpenShopPending = true;
                showOpenShopDialog();
            }
        }
    }


    /**
     * Fetches unreceived coupons and shows a dialog for the first record only; a null or empty
     * list shows nothing, and failures are ignored.
     */
    @Override
    public void invokeCall() {
        HttpUtil.send(ApiUtil.getUnReceiveCouponList(), new YListener() {
            @Override
            public void preExecute(String tag) {

            }

            @Override
            public void postExecute(String tag, String result) {
                CouponUnReceive unReceive = JsonConverter.fromJson(result, CouponUnReceive.class);

                if (unReceive != null && unReceive.getCouponPresentRecord() != null && unReceive.getCouponPresentRecord().size() > 0) {
                    CouponUnReceive.CouponPresentRecordBean bean = unReceive.getCouponPresentRecord().get(0);
                    showCouponDialog(bean);
                }
            }

            @Override
            public void postExecuteFail(String tag, Pair<String, String> result) {
            }
        });
    }

    /**
     * Two presses less than 3000 ms apart finish the activity. For example, a press at 10000 shows
     * the toast, and a second press at 12500 (2500 apart) finishes; a second press at 13500 (3500
     * apart) instead shows the toast again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        long current = System.currentTimeMillis();
        if (current - lastBackPressTime < 3000) {
            finish();
        } else {
            lastBackPressTime = current;
            showToast("再按一次退出应用");
        }
    }

    /**
     * The button cancels the dialog and opens /webact/MTWebviewVC with the activity home address
     * as H5_ADDRESS JSON; an outside touch just dismisses it.
     */
    @Override
    public void showActivityDialog() {
        LogUtil.i("showInviteDialog ");
        final Dialog dialog = new Dialog(MainActivity.this, AppResources.Style.sendCouponDialog);
        dialog.getWindow().getDecorView()
                .setBackgroundColor(getResources().getColor(AppResources.ColorRes.full_transparent));
        LayoutInflater flater = LayoutInflater.from(MainActivity.this);
        View promtView = flater.inflate(AppResources.Layout.dialog_activity_viewing, null);
        promtView.findViewById(AppResources.Id.btn_to_activity).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.cancel();
                Postcard postcard = build("/webact/MTWebviewVC");
                postcard.withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getActivityHome()));
                navigation(postcard);
            }
        });
        dialog.setContentView(promtView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Same pattern as showActivityDialog, but it opens /webVerify/MTWebviewVC with the invite home
     * address.
     */
    @Override
    public void showInviteDialog() {
        LogUtil.i("showInviteDialog ");
        final Dialog dialog = new Dialog(MainActivity.this, AppResources.Style.sendCouponDialog);
        dialog.getWindow().getDecorView()
                .setBackgroundColor(getResources().getColor(AppResources.ColorRes.full_transparent));
        LayoutInflater flater = LayoutInflater.from(MainActivity.this);
        View promtView = flater.inflate(AppResources.Layout.dialog_invite_viewing, null);
        promtView.findViewById(AppResources.Id.btn_invite).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.cancel();


                Postcard postcard = build("/webVerify/MTWebviewVC");
                postcard.withString("H5_ADDRESS", JsonConverter.toJson(WebAddressUtil.getInviteHome()));
                navigation(postcard);

            }
        });
        dialog.setContentView(promtView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Only shows the view; its close icon cancels the dialog, and an outside touch dismisses it.
     */
    @Override
    public void showShopViewDialog() {
        LogUtil.i("showShopViewDialog ");
        final Dialog dialog = new Dialog(MainActivity.this, AppResources.Style.sendCouponDialog);
        dialog.getWindow().getDecorView()
                .setBackgroundColor(getResources().getColor(AppResources.ColorRes.full_transparent));
        LayoutInflater flater = LayoutInflater.from(MainActivity.this);
        View promtView = flater.inflate(AppResources.Layout.dialog_shop_viewing, null);
        promtView.findViewById(AppResources.Id.iv_open_shop).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.cancel();
            }
        });
        dialog.setContentView(promtView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }
}
