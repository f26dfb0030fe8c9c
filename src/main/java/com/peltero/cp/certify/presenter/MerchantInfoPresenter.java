/*
 * Fetches the merchant's operating info for a routing step. It holds the route's Postcard and an
 * interceptor callback passed in by the caller. A loading view is shown when the request starts
 * and closed on either outcome. On success the raw response is cached in UserInstance, and the
 * parsed MerchantInfo is passed to the registered callback. On failure, a login timeout forces a
 * re-login, and any other error interrupts the route first.
 */
package com.peltero.cp.certify.presenter;

import android.util.Pair;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.utils.JsonConverter;

import java.lang.ref.WeakReference;

public class MerchantInfoPresenter extends BasePresenter {
    private WeakReference<BaseActivity> activityRef;
    private OnMerchantInfoCallback merchantInfoCallback;
    private Postcard router;
    private InterceptorCallback errorCallback;

    public MerchantInfoPresenter(BaseActivity yActivity, Postcard router, InterceptorCallback errorCallback) {
        super(yActivity);
        this.router = router;
        this.errorCallback = errorCallback;
        activityRef = new WeakReference<BaseActivity>(yActivity);
    }

    public interface OnMerchantInfoCallback {
        void onMerchantInfo(MerchantInfo merchantInfo);
    }


    /**
     * Each call replaces the stored callback, so only the callback registered most recently
     * receives the response.
     */
    public void queryMerchantInfo(OnMerchantInfoCallback callback) {
        this.merchantInfoCallback = callback;

        send(ApiUtil2.queryOPInfo());
    }

    @Override
    protected void onFail(String tag, Pair<String, String> error) {
        closeLoading();
        if ("99001023".equals(error.first)) { //登陆超时
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
        }else {
            // Every failure except the login timeout interrupts the route, including the
            // not-certified case below.
            errorCallback.onInterrupt(new RuntimeException("interrrupt"));
            //"MER10097"--商户未认证
            if ("MER10097".equalsIgnoreCase(error.first)) {
                if (merchantInfoCallback != null) {
                    MerchantInfo info = new MerchantInfo();
                    // An empty opStatus tells the callback there is no certification status yet.
                    // The guide screen's routing sends that case to ID recognition.
                    info.setOpStatus("");
                    merchantInfoCallback.onMerchantInfo(info);
                }
            } else {
                dialogAlert(error.second);
            }
        }
    }

    @Override
    protected void onPreExectue(String tag, boolean isCancel) {
        showLoading(false,tag);
    }

    @Override
    protected void onSuccess(String tag, String value) {
        closeLoading();
        // The raw JSON is stored before parsing, so UserInstance holds the response even if the
        // callback is null.
        UserInstance.get().setMerchantInfo(value);

        MerchantInfo merchantInfo = JsonConverter.fromJson(value,MerchantInfo.class);
        if (merchantInfoCallback != null) {
            merchantInfoCallback.onMerchantInfo(merchantInfo);
        }
    }

}
