/*
 * Runs the "me" tab: a WebView page plus native rows for account, wallet, tasks, invites,
 * protocols and other entries. The constructor calls initView, which configures the WebView,
 * registers this presenter as the page's script bridge, loads the page and sets every click
 * listener, then initData, which fills the header from the cached user and, when logged in,
 * requests fresh user info. Responses to send arrive in onSuccess, which tells the sale-man-flag
 * check apart from user info by API path. Page scripts call naviActivity, naviWeb and
 * startWithBrowser, each of which moves its work onto the UI thread. Most rows log an event
 * through CountUtil2 and navigate to a route, often passing a WebAddress serialized as JSON under
 * H5_ADDRESS.
 */
package com.peltero.cp.me.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.growingio.android.sdk.utils.ThreadUtils;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.base.CustomerServiceAnimUtil;
import com.peltero.cp.base.R;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.base.bean.VipInfo;
import com.peltero.cp.base.bean.WebAddress;
import com.peltero.cp.databinding.MeFragMeBinding;
import com.peltero.cp.me.model.GlideRoundTransform;
import com.peltero.cp.me.ui.FragMe;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.CustomUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class FragMePresenter extends BasePresenter {
    /**
     * Both the fragment and its binding are held weakly; every use goes through get().
     */
    private WeakReference<FragMe> mFrag;
    private WeakReference<MeFragMeBinding> mBinding;
    /**
     * Cached user state that the click handlers branch on; it is set from UserInstance or a
     * user-info response, and setUnLoginView clears it.
     */
    private AuthUserInfo authUserInfo;
    public VipInfo vipInfo;

    /**
     * Handles a request whose body is ShopVip JSON: it shows a blocking loading state, and on
     * success it hands the body to gotoApplyCard.
     */
    private YListener yListener = new YListener() {
        @Override
        public void preExecute(String apiPath) {
            showLoading(true, apiPath);
        }

        @Override
        public void postExecute(String apiPath, String jsonStr) {
            closeLoading();
            gotoApplyCard(jsonStr);
        }

        @Override
        public void postExecuteFail(String apiPath, Pair<String, String> error) {
            closeLoading();

            // 无 token，需要重新登录
            if ("99001023".equals(error.first)) {
                diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
            } else {
                dialogAlert(error.second);
            }
        }
    };

    public FragMePresenter(FragMe frag, MeFragMeBinding binding) {
        super((BaseActivity) frag.getActivity());

        mFrag = new WeakReference<>(frag);
        mBinding = new WeakReference<>(binding);

        initView();
        initData();
    }

    /**
     * Records one analytics event by matching substrings of the "url" field; the first matching
     * branch wins. Example: a url ending in "/creditcard/list" logs MY_CARD_APPLY. Errors from
     * reading the field are printed and do not stop the caller's navigation.
     */
    private void countMe(JSONObject navi){
        if (navi != null && navi.has("url")){
            try {
                String url = navi.getString("url");

                if (url.contains("/user/protocol ")){
                    CountUtil2.countCommit(CountUtil2.MY_PROTOCOL.first,CountUtil2.MY_PROTOCOL.second);
                }else if (url.contains("/creditcard/list")){
                    CountUtil2.countCommit(CountUtil2.MY_CARD_APPLY.first,CountUtil2.MY_CARD_APPLY.second);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        }


    }

    /**
     * An empty or null body falls back to the ShopVip JSON cached in UserInstance. The checks then
     * run in order: no ShopVip, or parentOpenVip of 0 or less, shows a toast and stops; an empty
     * vipExpireTime shows the VIP-only toast and stops. Only after all three checks pass does it
     * open the apply-card page. Example: parentOpenVip 0 stops at the second check even when an
     * expiry time is present.
     */
    private void gotoApplyCard(final String json) {
        ShopVip shopVip;
        if(json ==null || TextUtils.isEmpty(json)){
            shopVip = JsonConverter.fromJson(UserInstance.get().getShopVip(),ShopVip.class);
        }else{
            shopVip = JsonConverter.fromJson(json, ShopVip.class);
        }


        if(shopVip ==null){
            showToast("敬请期待");
            return ;
        }
        if(shopVip.getParentOpenVip()<=0){
            showToast("敬请期待");
            return;
        }
        if(shopVip.getVipExpireTime() ==null || TextUtils.isEmpty(shopVip.getVipExpireTime())){
            showToast("此功能仅提供VIP用户");
            return;
        }

        String address = JsonConverter.toJson(WebAddressUtil.getApplyCard());
            navigation(build("/webact/MTStaticWebVC")
                    .withString("H5_ADDRESS", address));

    }

    private void initView() {
        // JavaScript must stay enabled for the bridge and for the initParam and showProfit calls
        // made later.
        WebSettings webSettings = mBinding.get().wvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Exposes this presenter to page script as MTAppJsbridge; only methods marked
        // @JavascriptInterface are callable on current platform versions.
        mBinding.get().wvContent.addJavascriptInterface(this, "MTAppJsbridge");

        // setMixedContentMode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowFileAccess(true);
        // onPageFinished fires for every page that finishes in this WebView, so the agent query
        // and initParam run again after each in-page navigation.
        mBinding.get().wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Its response is handled in onSuccess.
                send(ApiUtil.queryAgentIsShow());

                String parentMerchantNo = ApiUtil.getParentMerchantNo();
                String web_context = WebAddressUtil.getWebContext();
                // Builds, for example with parent "P1", merchant "M2" and context "/c":
                // javascript:initParam('android','P1','M2','/c'); each value is placed inside
                // single quotes as it stands.
                mBinding.get().wvContent.loadUrl("javascript:initParam('android','"+parentMerchantNo+"','"+ApiUtil.getMerchantNo()+"','" + web_context + "')");
                VdsAgent.loadUrl((View) mBinding.get().wvContent, "javascript:initParam('android','"+parentMerchantNo+"','"+ApiUtil.getMerchantNo()+"','" + web_context + "')");
            }

        });
        // The page URL is resolved from the host activity, then loaded; each loadUrl in this file
        // is followed by the same VdsAgent.loadUrl call.
        String url = CustomUtil.getMeUrl(activityWeakReference.get());
        mBinding.get().wvContent.loadUrl(url);
        VdsAgent.loadUrl((View) mBinding.get().wvContent, url);


        CustomerServiceAnimUtil.creatWindow(mFrag.get().getActivity());

        mBinding.get().fragMeLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                CountUtil2.countCommit(CountUtil2.MY_INFO_ME.first,CountUtil2.MY_INFO_ME.second);

                // With cached user info it passes it in a Bundle, reuses an existing top instance
                // through FLAG_ACTIVITY_SINGLE_TOP and navigates from the fragment's activity;
                // otherwise it opens the same route with no extras.
                if(authUserInfo !=null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("authUserInfo", authUserInfo);
                    build("/me/MTMyAccountVC").with(bundle)
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(mFrag.get().getActivity());
                }else{
                    navigation("/me/MTMyAccountVC");
                }
            }
        });

        mBinding.get().fragMeMyAgentWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                String mystr;
                // Serializes the agent-withdraw WebAddress to JSON as the web page's H5_ADDRESS
                // extra.
                mystr = JsonConverter.toJson(WebAddressUtil.getAgentWithDraw());
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS", mystr));
            }
        });


        mBinding.get().fragMeMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens the same apply-card page as gotoApplyCard, but without its ShopVip checks.
                String url = JsonConverter.toJson(WebAddressUtil.getApplyCard());
                navigation(build("/webact/MTStaticWebVC")
                        .withString("H5_ADDRESS", url));
            }
        });

        mBinding.get().fragMeMyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only the url field is set on this WebAddress before it is serialized.
                WebAddress myAgent = new WebAddress();
                myAgent.setUrl(WebAddressUtil.getLoanWebAddress());
                String mystr;
                mystr = JsonConverter.toJson(myAgent);
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS", mystr));
            }
        });

        mBinding.get().fragMeMySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                CountUtil2.countCommit(CountUtil2.MY_SET_ME.first,CountUtil2.MY_SET_ME.second);

                navigation("/me/SettingVC");
            }
        });

        mBinding.get().fragMeWalletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                CountUtil2.countCommit(CountUtil2.MY_WALLET_ME.first,CountUtil2.MY_WALLET_ME.second);

                // A null authUserInfo also takes the else branch, so logged-out users get
                // wallet_cmd_open.
                if(authUserInfo !=null && authUserInfo.isRelationWallet()){
                    navigation(build("/invite/walletPre")
                            .withString("wallet_cmd", "wallet_cmd_me"));
                }else{
                    navigation(build("/invite/walletPre")
                            .withString("wallet_cmd", "wallet_cmd_open"));
                }

            }
        });

        mBinding.get().fragMeTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                CountUtil2.countCommit(CountUtil2.ACTIVITY_CENTER_ME.first,CountUtil2.ACTIVITY_CENTER_ME.second);

                String task = JsonConverter.toJson(WebAddressUtil.getActivityHome());
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS", task));
            }
        });


        mBinding.get().fragMeInviateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CountUtil2.countCommit(CountUtil2.MY_INVITE_ME.first,CountUtil2.MY_INVITE_ME.second);

                String invite = JsonConverter.toJson(WebAddressUtil.getInviteHome());
                // The invite page uses the /webVerify route prefix, unlike the other web entries,
                // which use /webact.
                navigation(build("/webVerify/MTWebviewVC").withString("H5_ADDRESS", invite));
            }
        });

        mBinding.get().fragMeMyProtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String protocol = JsonConverter.toJson(WebAddressUtil.getUserAllPro());
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS", protocol));

            }
        });



    }

    /**
     * Public so the fragment can call it again. The invite label and real-name badge are set from
     * the cached user before the login check, so they update even when notLogin() returns early;
     * the name, avatar and user-info request follow only when logged in.
     */
    public void initData() {
        authUserInfo = UserInstance.get().getAuthUserInfo();

        if (authUserInfo != null) {
            if (authUserInfo.isPromoter()) {
                mBinding.get().fragMeInviate.setText("我的邀请");
            } else {
                mBinding.get().fragMeInviate.setText("开通邀请");
            }
            if (authUserInfo.isAuth()) {
                mBinding.get().fragMeNameStatus.setText("已实名");

                mBinding.get().fragMeNameStatus.setVisibility(View.VISIBLE);

            } else {
                mBinding.get().fragMeNameStatus.setVisibility(View.GONE);
            }
        }
        if (notLogin()) {
            return;
        } else {
            mBinding.get().fragMeName.setText(BizUtil.maskPhone(UserInstance.get().getUserInfo().getPhoneNumber()));
            if (UserInstance.get().getUserInfo().getUserPhoto() != null &&
                    !TextUtils.isEmpty(UserInstance.get().getUserInfo().getUserPhoto())){
                // A stored photo URL is loaded with GlideRoundTransform at radius 8; an empty or
                // null one falls back to the default logged-in head drawable.
                Glide.with(mFrag.get().getActivity())
                        .load(UserInstance.get().getUserInfo().getUserPhoto())
                        .transform(new BitmapTransformation[]{new GlideRoundTransform(mFrag.get().getActivity(), 8)})
                        .into(mBinding.get().fragMeHead);
            }else{
                Glide.with(mFrag.get().getActivity()).load(AppResources.Drawable2.my_head_login)
                        .into(mBinding.get().fragMeHead);
            }

            // Its response reaches onSuccess's user-info branch, which repeats the header update
            // with fresh data.
            send(ApiUtil2.getUserInfo());
        }
    }

    /**
     * Called from page script on a thread other than the UI thread, so navigation is posted to the
     * UI thread.
     */
    @JavascriptInterface
    public void naviActivity(final String target) {
        LogUtil.i("naviActivity " + target);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                navigation(target);
            }
        });
    }

    @JavascriptInterface
    public void naviWeb(final String navi) {
        // navi is a JSON string whose "target" is the route; the whole original string is passed
        // on as H5_ADDRESS. Example: {"target":"/webact/MTWebviewVC","url":".../creditcard/list"}
        // logs MY_CARD_APPLY and opens that route with the same JSON. Malformed JSON is printed
        // and ignored, and a missing target gives optString's empty string.
        LogUtil.i("naviWeb: " + navi);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject json = new JSONObject(navi);
                    countMe(json);
                    navigation(build(json.optString("target")).withString("H5_ADDRESS", navi));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Empty override, so the base class's pre-request handling is not run.
     */
    @Override
    protected void onPreExectue(String apiPath, boolean isMainTask) {

    }

    @Override
    protected void onSuccess(String apiPath, String jsonStr) {
        super.onSuccess(apiPath, jsonStr);
            // Matches the path case-insensitively; every other path is parsed as user info.
            if("/rest/v1.0/mt-marketing/sale-man-data/check-sale-man-flag".equalsIgnoreCase(apiPath)){
                AuthUserInfo userInfo = JsonConverter.fromJson(jsonStr, AuthUserInfo.class);
                // Calls the page's showProfit() only when the parsed flag grants withdraw ability.
                if(userInfo.isWithdrawAbility()){
                    mBinding.get().wvContent.loadUrl("javascript:showProfit()");
                    VdsAgent.loadUrl((View) mBinding.get().wvContent, "javascript:showProfit()");
                }
            }else{
                // Keeps the parsed object for the click handlers and stores the raw JSON in
                // UserInstance, so a later initData starts from it.
                authUserInfo = JsonConverter.fromJson(jsonStr, AuthUserInfo.class);
                UserInstance.get().setAuthUserInfo(jsonStr);

                if (authUserInfo != null) {
                    mBinding.get().fragMeName.setText(BizUtil.maskPhone(UserInstance.get().getUserInfo().getPhoneNumber()));

                    if (authUserInfo.isPromoter()) {
                        mBinding.get().fragMeInviate.setText("我的邀请");
                    } else {
                        mBinding.get().fragMeInviate.setText("开通邀请");
                    }
                    if (authUserInfo.isAuth()) {
                        mBinding.get().fragMeNameStatus.setText("已实名");

                        mBinding.get().fragMeNameStatus.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.get().fragMeNameStatus.setVisibility(View.GONE);
                    }

                    if (UserInstance.get().getUserInfo().getUserPhoto() != null &&
                            !TextUtils.isEmpty(UserInstance.get().getUserInfo().getUserPhoto())){
                        Glide.with(mFrag.get().getActivity())
                                .load(UserInstance.get().getUserInfo().getUserPhoto())
                                .transform(new BitmapTransformation[]{new GlideRoundTransform(mFrag.get().getActivity(), 8)})
                                .into(mBinding.get().fragMeHead);
                    }else{

                        Glide.with(mFrag.get().getActivity()).load(AppResources.Drawable2.my_head_login)
                                .into(mBinding.get().fragMeHead);
                    }

                }
            }

            }


    /**
     * Resets the header to the logged-out state; clearing authUserInfo makes the wallet row send
     * wallet_cmd_open and the account row navigate without a Bundle.
     */
    public void setUnLoginView() {
        authUserInfo = null;
        mBinding.get().fragMeInviate.setText("开通邀请");

        mBinding.get().fragMeNameStatus.setVisibility(View.GONE);
        mBinding.get().fragMeName.setText("未登录");
        Glide.with(mFrag.get().getActivity()).load(AppResources.Drawable2.my_head_unlogin)
                .into(mBinding.get().fragMeHead);
    }

    /**
     * Opens file_url through an ACTION_VIEW intent on the UI thread; a parse failure, or no app to
     * handle the intent (startActivity throws ActivityNotFoundException), is printed and otherwise
     * ignored.
     */
    @JavascriptInterface
    public void startWithBrowser(final String file_url){
        LogUtil.i("startWithBrowser " + file_url);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Uri acctive_uri = Uri.parse(file_url);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(acctive_uri);
                    activityWeakReference.get().startActivity(intent);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
