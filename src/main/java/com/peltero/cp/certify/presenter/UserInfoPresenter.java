/*
 * Loads the user's auth info while a router interception is pending and shows a loading indicator
 * for the request. fetchUserInfo stores the callback and sends the request. onSuccess caches the
 * parsed info in UserInstance and passes it to the callback. onFail closes the loading indicator.
 * For the token-invalid code it forces a re-login; for any other code it interrupts the route
 * through errorCallback and shows the server message.
 */
package com.peltero.cp.certify.presenter;

import android.util.Pair;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.R;
import com.peltero.cp.base.bean.AuthUserInfo;
import com.peltero.cp.base.bean.UserInstance;

import java.lang.ref.WeakReference;

public class UserInfoPresenter extends BasePresenter {

    private WeakReference<BaseActivity> activityRef;
    private Postcard router;
    private InterceptorCallback errorCallback;
    private UserInfoCallback callback;

    public UserInfoPresenter(BaseActivity activity, Postcard router, InterceptorCallback errorCallback) {
        super(activity);
        this.router = router;
        this.errorCallback = errorCallback;
        this.activityRef = new WeakReference<>(activity);
    }

    public void fetchUserInfo(UserInfoCallback cb) {
        // Only one callback is kept, so a later call replaces an earlier pending one.
        this.callback = cb;
        send(ApiUtil2.getUserInfo());
    }

    public interface UserInfoCallback {
        void onUserInfoLoaded(AuthUserInfo u);
    }

    @Override
    protected void onFail(String url, Pair<String, String> msg) {
        closeLoading();
        // Only codes other than this one reach errorCallback.onInterrupt.
        if ("99001023".equals(msg.first)) {
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
        } else {
            errorCallback.onInterrupt(new RuntimeException("interrrupt"));
            dialogAlert(msg.second);
        }
    }

    @Override
    protected void onPreExectue(String url, boolean hasCache) {
        showLoading(false, url);
    }

    @Override
    protected void onSuccess(String url, String json) {
        closeLoading();
        AuthUserInfo user = UserInstance.get().setAuthUserInfo(json);
        // The info is cached even when no callback was set.
        if (callback != null) {
            callback.onUserInfoLoaded(user);
        }
    }

}
