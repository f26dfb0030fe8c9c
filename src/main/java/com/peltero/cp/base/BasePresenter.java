/*
 * Base for screen presenters. It holds the owning activity through a weak reference and gives
 * subclasses network sending, one shared loading dialog, alert and confirm dialogs, routing,
 * logout, preference access and input checks. A request passed to send goes preExecute →
 * onPreExectue → showLoading, then closeLoading followed by onSuccess or onFail, which subclasses
 * override and tell apart by the what key. Most UI helpers first check isActive, so calls made
 * after the activity finishes or is collected do nothing. The staleLoads counter lets subclasses
 * drop replies to next-page requests that a refresh overtook, as long as skipPendingLoad is called
 * once per overtaken request.
 */
package com.peltero.cp.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.util.Pair;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.bean.ApiMethod;
import com.peltero.cp.base.bean.UserInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.network.YRequest;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.GrowingIOUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.MsgPushUtil;
import com.peltero.cp.utils.RegexUtil;
import com.peltero.cp.utils.StringUtil;
import com.peltero.walletsdk.WalletManager;

import java.lang.ref.WeakReference;

public class BasePresenter implements ApiMethod {
    protected static final String S_HINT = "提示";
    protected static final String S_OK = "确定";
    protected static final String S_CANCEL = "取消";
    /**
     * Weak, so a presenter captured by a pending network listener does not keep its activity
     * alive; each get() may return null.
     */
    protected WeakReference<com.peltero.cp.base.BaseActivity> activityWeakReference;
    /**
     * One toast reused by showToast, which swaps its text instead of building a new toast per
     * message.
     */
    Toast mToast;
    private MProgressBar progressBar;
    /**
     * Created on the first active showLoading and reused for every later request; progressBar is
     * its only content.
     */
    private AppCompatDialog mAppCompatDialog;
    /** Replies still owed to next-page requests that a refresh overtook; each is skipped. */
    private int staleLoads = 0;

    public BasePresenter(BaseActivity activity) {
        activityWeakReference = new WeakReference<>(activity);
    }

    //子类的activity是否处于激活状态
    protected boolean isActive() {
        // True only while the activity is still referenced and not finishing; the dialog helpers
        // depend on this because showing a window for a finishing activity can fail.
        return activityWeakReference.get() != null && !activityWeakReference.get().isFinishing();
    }

    protected final void showToast(String msg) {
        if (mToast == null) {
            // Built on the application context so the toast holds no activity, and centred once
            // when first created.
            mToast = Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.setText(msg);
        mToast.show();
        // Reports the shown toast to the GrowingIO agent; the same call pattern follows each
        // dialog show and click handler below.
        VdsAgent.showToast((Toast) mToast);
    }

    /** Marks the pending next-page request as overtaken by a refresh, so its reply is skipped. */
    protected void skipPendingLoad() {
        staleLoads++;
    }

    /** Whether this reply belongs to an overtaken next-page request; it is then used up. */
    protected boolean isStaleLoad() {
        // Example: two refreshes each call skipPendingLoad, so staleLoads is 2; the next two
        // replies return true (2→1→0), and the third returns false.
        if (staleLoads > 0) {
            staleLoads--;
            return true;
        }
        return false;
    }

    //联网开始时调用
    protected void onPreExectue(String what, boolean cancelable) {
        // The default shows the loading dialog, so an override that skips super also skips the
        // spinner.
        showLoading(cancelable, what);
    }

    //联网成功时调用
    protected void onSuccess(String what, String data) {
    }

    protected void closeLoading() {
        // Does nothing before the first showLoading, while the dialog is still null, or once the
        // activity is gone.
        if (mAppCompatDialog != null && isActive()) {
            mAppCompatDialog.dismiss();
        }
    }

    protected void showLoading(boolean cancelable, final String what) {
        if (!isActive()) {
            LogUtil.i(" showLoading is not Active");
            return;
        }
        if (mAppCompatDialog == null) {
            mAppCompatDialog = new AppCompatDialog(activityWeakReference.get(), R.style.loadingDialog);
            // A 46 dp square in pixels: at density 3.0 it is 46 × 3.0 = 138 px, and the int cast
            // drops any fraction.
            int realSize = (int) (46.0f
                    * activityWeakReference.get().getResources().getDisplayMetrics().density);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(realSize, realSize);
            progressBar = new MProgressBar(activityWeakReference.get());
            mAppCompatDialog.setContentView(progressBar, params);
        }
        mAppCompatDialog.setCancelable(cancelable);
        // The cancel listener is attached only for cancelable requests. Cancelling dismisses the
        // spinner and reports what to onLoadingCancel; nothing here stops the request itself.
        if (cancelable) {
            mAppCompatDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onLoadingCancel(what);
                }
            });
        }
        LogUtil.i(" showLoading mAppCompatDialog.show()");
        mAppCompatDialog.show();
        VdsAgent.showDialog((Dialog) mAppCompatDialog);
    }

    //正在加载时取消dialog时调用
    protected void onLoadingCancel(String what) {
    }

    //联网失败时调用,如果子类写在这个方法快捷处理一些业务，一定要super.onFail这个方法。
    protected void onFail(String what, Pair<String, String> error) {
        // One specific server code leads to a forced-login dialog that cannot be cancelled and
        // clears the analytics user id; any other error shows its message text (error.second) in a
        // plain alert.
        if ("99001023".equals(error.first)) {
            diaAndForceToLogin(activityWeakReference.get().getResources().getString(R.string.user_token_invalid), false);
            GrowingIOUtil.clearUserId();
        } else {
            dialogAlert(error.second);
        }
    }

    /**
     * Maps the pressed button to the listener: negative → onNegativeClick, positive →
     * onPositiveClick, and any other button id is ignored.
     */
    private DialogInterface.OnClickListener getListener(final OnDialogClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    listener.onNegativeClick();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    listener.onPositiveClick();
                }
            }
        };
    }

    /**
     * Shorthand for a send whose loading dialog cannot be cancelled.
     */
    protected final void send(YRequest request) {
        send(request, false);
    }

    protected final void send(YRequest request, final boolean cancelable) {
        // Per request, preExecute shows the loading dialog; then postExecute or postExecuteFail
        // dismisses it before passing the result to onSuccess or onFail.
        HttpUtil.send(request, new YListener() {
            @Override
            public void preExecute(String what) {
                onPreExectue(what, cancelable);
            }

            @Override
            public void postExecute(String what, String data) {
                closeLoading();
                onSuccess(what, data);
            }

            @Override
            public void postExecuteFail(String what, Pair<String, String> error) {
                closeLoading();
                onFail(what, error);
            }
        });
    }

    protected final void sendQuietly(YRequest request) {
        // Shows no loading dialog and handles no errors: a failure never reaches onFail, while a
        // success arrives through the same onSuccess as a normal send.
        HttpUtil.sendQuietly(request, new YListener() {
            @Override
            public void preExecute(String what) {
            }

            @Override
            public void postExecute(String what, String data) {
                onSuccess(what, data);
            }

            @Override
            public void postExecuteFail(String what, Pair<String, String> error) {
            }
        });
    }

    protected void dialogConfirm(String message, boolean cancelable, OnDialogClickListener listener) {
        if (isActive()) {
            // Both buttons share one listener, so the caller implements both onPositiveClick and
            // onNegativeClick.
            new AlertDialog.Builder(activityWeakReference.get()).setTitle("提示").setMessage(message)
                    .setPositiveButton("确定", getListener(listener))
                    .setNegativeButton("取消", getListener(listener)).setCancelable(cancelable).show();
        }
    }

    /**
     * Single-button form: only the listener's positive label is used, so onNegativeClick is never
     * triggered from here.
     */
    protected void dialogConfirm1(String message, boolean cancelable, OnDialogClickListener2 listener) {
        dialogConfirm1("提示", message, cancelable, listener);
    }

    protected void dialogConfirm1(String title, String message, boolean cancelable, OnDialogClickListener2 listener) {
        if (isActive()) {
            new AlertDialog.Builder(activityWeakReference.get())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(listener.getPositive(), getListener(listener))
                    .setCancelable(cancelable)
                    .show();
        }
    }

    protected void dialogConfirm2(String message, boolean cancelable, OnDialogClickListener2 listener) {
        dialogConfirm2("提示", message, cancelable, listener);
    }

    /**
     * Both button labels come from the listener's getPositive and getNegative.
     */
    protected void dialogConfirm2(String title, String message, boolean cancelable, OnDialogClickListener2 listener) {
        if (isActive()) {
            new AlertDialog.Builder(activityWeakReference.get())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(listener.getPositive(), getListener(listener))
                    .setNegativeButton(listener.getNegative(), getListener(listener))
                    .setCancelable(cancelable)
                    .show();
        }
    }

    /**
     * Message-only alert whose button just dismisses it; it can be cancelled.
     */
    protected void dialogAlert(String message) {
        if (isActive()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activityWeakReference.get());
            dialog.setTitle("提示");
            dialog.setMessage(message);
            dialog.setPositiveButton("确定", null);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Like dialogAlert, but OK runs listener.onPositiveClick; dismissing by cancel, when allowed,
     * bypasses the listener.
     */
    protected void dialogAlertCallback(String message, boolean cancelable, final OnDialogClickListener listener) {
        if (isActive()) {
            new AlertDialog.Builder(activityWeakReference.get()).setTitle("提示").setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            listener.onPositiveClick();
                        }
                    }).setCancelable(cancelable).show();
        }
    }

    protected void diaAndForceToLogin(String message, boolean cancelable) {
        // The same check as isActive, written out. OK leads to gotoLogin, and with cancelable
        // false the dialog cannot be closed any other way.
        if (activityWeakReference.get() != null && !activityWeakReference.get().isFinishing()) {
            new AlertDialog.Builder(activityWeakReference.get()).setTitle("提示").setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            gotoLogin();
                        }
                    }).setCancelable(cancelable).show();
        }
    }

    public Postcard build(String url) {
        // Starts an ARouter postcard with the app's slide-right-in / slide-left-out transition.
        return ARouter.getInstance().build(url)
                .withTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    public Object navigation(Postcard postcard) {
        // With a live activity the route starts from that activity; otherwise ARouter navigates
        // with no caller context.
        if (isActive()) {
            return postcard.withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                    .navigation((Context) activityWeakReference.get());
        } else {
            return postcard.withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                    .navigation();
        }
    }

    public Object navigation(String url) {
        // Unlike navigation(Postcard), this skips the active check and passes the activity even if it
        // has already been collected.
        return build(url).navigation((Context) activityWeakReference.get());
    }

    protected final void finish() {
        if (isActive()) {
            activityWeakReference.get().finish();
        }
    }

    public boolean notLogin() {
        // Counts as not logged in when the stored access token is empty.
        return StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken());
    }

    public void gotoLogin() {
        // Logout sequence: clear the user store and the wallet's cached user, reset the stored
        // user info, remove the push alias and the analytics id, then close the screens, broadcast
        // and route to login.
        UserInstance.get().clearData();
        WalletManager.getInstance().clearCacheUser();

        // The new UserInfo carries only the phone number read back from UserInstance after
        // clearData, so every other field is reset.
        UserInfo userInfo = new UserInfo();
        userInfo.setPhoneNumber(UserInstance.get().getUserInfo().getPhoneNumber());
        UserInstance.get().setUserInfo(JsonConverter.toJson(userInfo));

        MsgPushUtil.deleteAlias();

        GrowingIOUtil.clearUserId();

        // Finishes this activity and the ones ActivityMgr tracks, then sends the logout broadcast
        // and opens the login route using this activity as context.
        finish();
        ActivityMgr.getActivityMgr().finishAllActivity();
        activityWeakReference.get().sendBroadcast(new Intent("broad_cast_log_out"));
        navigation("/user/LoginVC");
    }

    public void savePrefString(String pKey, String pValue) {
        // Preferences go through FileUtil with the application context, so they do not need a live
        // activity.
        FileUtil.putPres(MyApplication.instance, pKey, pValue);
    }

    public String getPrefString(String pKey) {
        return FileUtil.getPres(MyApplication.instance, pKey);
    }

    public boolean checkPhone(String phone) {
        // True only for a non-empty string that RegexUtil.isPhone accepts; otherwise a toast says
        // which check failed.
        boolean flag = false;
        if (StringUtil.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!RegexUtil.isPhone(phone)) {
            showToast("手机号格式有误");
        } else {
            flag = true;
        }
        return flag;
    }

    public boolean checkOnlyPhone(String phone) {
        // Same test as checkPhone, with no toast.
        return !(StringUtil.isEmpty(phone) || !RegexUtil.isPhone(phone));
    }

    protected boolean checkPwdNull(String pwd) {
        // False with a toast only when the password is empty; any non-empty value passes, with no
        // format check.
        boolean flag = false;
        if (StringUtil.isEmpty(pwd)) {
            showToast("请输入登录密码");
            flag = false;
        } else {
            flag = true;
        }
        return flag;
    }

    protected boolean checkSmsCode(String code) {
        // An empty code toasts a request for it, and a code that RegexUtil.isAuth4 rejects toasts
        // that it is wrong; only a code passing both checks returns true.
        boolean flag = false;
        if (StringUtil.isEmpty(code)) {
            showToast("请输入短信验证码");
            flag = false;
        } else if (!RegexUtil.isAuth4(code)) {
            showToast("验证码不正确");
        } else {
            flag = true;
        }
        return flag;
    }

    protected boolean checkSetPwd(String pwd) {
        // RegexUtil.isPwd3 returns the verdict and a message, and the message is toasted only when
        // the verdict is false.
        Pair<Boolean, String> pair = RegexUtil.isPwd3(pwd);
        boolean flag = false;
        if (pair.first) {
            flag = true;
        } else {
            showToast(pair.second);
            flag = false;
        }
        return flag;
    }

    /**
     * Empty by default; subclasses override it to act on the activity's destruction.
     */
    public void onActivityDestroy() {
    }

    /**
     * Two-button callback that getListener dispatches to.
     */
    public interface OnDialogClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * Adds the button labels used by dialogConfirm1 and dialogConfirm2.
     */
    public interface OnDialogClickListener2 extends OnDialogClickListener {
        String getPositive();

        String getNegative();
    }
}
