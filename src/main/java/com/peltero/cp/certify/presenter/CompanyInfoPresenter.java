/*
 * Fetches the merchant's shop receipt and company info inside a route interceptor and passes the
 * parsed ShopVip to a callback the caller supplies. A query stores the callback and sends the
 * request. The base presenter's onPreExectue, onSuccess or onFail hooks then show or close the
 * loading view. On failure the pending navigation is interrupted, unless the token has expired, in
 * which case the user is sent to log in.
 */
package com.peltero.cp.certify.presenter;

import android.util.Pair;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;

import java.lang.ref.WeakReference;

public class CompanyInfoPresenter extends BasePresenter {

    private WeakReference<BaseActivity> activityRef;
    private Postcard navigator;
    private InterceptorCallback errorCallback;
    private ShopVipCallback callback;

    public CompanyInfoPresenter(BaseActivity activity, Postcard navigator, InterceptorCallback errorCallback) {
        super(activity);
        this.navigator = navigator;
        this.errorCallback = errorCallback;
        activityRef = new WeakReference<>(activity);

        LogUtil.i("PayCompanyPresenter 初始化");
    }



    /**
     * 商户所属公司信息
     */
    public void queryCompanyInfo(ShopVipCallback callback) {
        LogUtil.i("需要查询 queryCompanyInfo");
        // Only the latest callback is kept, so a second query made before the first returns sends
        // both results to the newer callback.
        this.callback = callback;
        send(ApiUtil2.getShopReceiptInfo());
    }

    @Override
    protected void onFail(String url, Pair<String, String> fail) {
        closeLoading();
        LogUtil.i("PayCompanyPresenter onFail " + fail.second);

        // The code "99001023" takes the re-login path without calling errorCallback, so the
        // interceptor is not interrupted on that path.
        if ("99001023".equals(fail.first)) {
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
        } else {
            // The held navigation is stopped before the error dialog is shown.
            errorCallback.onInterrupt(new RuntimeException("interrupt"));
            dialogAlert(fail.second);
        }
    }

    @Override
    protected void onPreExectue(String url, boolean post) {
        LogUtil.i("需要查询 onPreExectue showLoading");
        showLoading(false, url);
    }

    @Override
    protected void onSuccess(String url, final String s) {
        closeLoading();
        // With no stored callback, the response is dropped without being parsed.
        if (null != callback) {
            //查询成功之后，解析信息
            ShopVip vip = JsonConverter.fromJson(s, ShopVip.class);
            callback.onVipLoaded(vip);
        }
    }

    public interface ShopVipCallback {
        void onVipLoaded(ShopVip vip);
    }

}
