/*
 * Runs a short-lived screen that does one setup task, either fetching the user's certification
 * info or asking for camera permission, and reports the outcome to a listener supplied by the
 * caller. startMe stores the listener in a static field and launches the activity with the task
 * type. onCreate reads that type and starts the task. Each outcome path calls the listener first
 * and then finish, which clears the static listener for the current type, so any new callback must
 * also come before finish.
 */
package com.peltero.walletsdk.model.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.base.BaseActivity;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.util.RequestSigner;

import java.util.TreeMap;

/**
 * 辅助支付sdk被调用的宿主界面初始化一些资源的透明界面
 */
@Route(path = "/invite/walletPre")
public class TransparentActivity extends BaseActivity {
    /**
     * 请求用户信息
     */
    public static final int REQUEST_USERINFO = 1;
    /**
     * 请求权限
     */
    public static final int REQUEST_PERMISSION = 2;

    /**
     * 请求类型
     */
    private static final String REQUEST_TYPE = "request_type";

    /**
     * 类型
     */
    private int mLaunchType;

    /**
     * 监听
     */
    private static OnQueryUserinfoListener onQueryUserinfoListener;
    /**
     * Both listeners are static, so only one caller of each type can wait at a time, and a second
     * startMe before finish replaces the first caller's listener.
     */
    private static OnRequestPermissionListener onRequestPermissionListener;

    /**
     * 启动入口
     *
     * @param context         上下文
     * @param transparentType 资源初始化类型
     */
    public static void startMe(final Context context, final int transparentType, final BaseListener baseListener) {
        // A listener that implements both interfaces is stored in both fields, while a null
        // listener matches neither and leaves any earlier listener in place.
        if (baseListener instanceof OnQueryUserinfoListener) {
            onQueryUserinfoListener = (OnQueryUserinfoListener) baseListener;
        }
        if (baseListener instanceof OnRequestPermissionListener) {
            onRequestPermissionListener = (OnRequestPermissionListener) baseListener;
        }

        Intent intent = new Intent(context, TransparentActivity.class);
        intent.putExtra(REQUEST_TYPE, transparentType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(REQUEST_TYPE)) {
            // A missing extra leaves mLaunchType at 0, which matches neither type, so no task
            // starts.
            mLaunchType = intent.getIntExtra(REQUEST_TYPE, 0);
        }

        if (mLaunchType == REQUEST_USERINFO) {
            getUserInfo();
        } else if (mLaunchType == REQUEST_PERMISSION) {
            // The outcome arrives through the failPermission and passPermission overrides below,
            // each of which reports it and then closes the screen.
            requestNeedPermissions("android.permission.CAMERA");
        }
    }

    @Override
    public void failPermission(final String permission) {
        super.failPermission(permission);
        if (onRequestPermissionListener != null) {
            onRequestPermissionListener.unPassPermission();
        }
        finish();
    }

    @Override
    public void passPermission(final String permission) {
        super.passPermission(permission);
        if (onRequestPermissionListener != null) {
            onRequestPermissionListener.passPermission();
        }
        finish();
    }
    @Override
    public void initView() {

    }

    @Override
    public void bindData() {

    }

    @Override
    public void bindListener() {

    }

    private void getUserInfo() {
        TreeMap<String, String> params = new TreeMap<>();
        // Parameters go in a TreeMap, which keeps them in key order, e.g. memberNo before
        // versionId, before RequestSigner builds the request.
        params.put("versionId", "1.0");
        params.put("memberNo", SessionManager.getInstance().getMemberNo());

        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/queryusercertinfo", params), new YListener() {
            @Override
            public void preExecute(final String url) {
                showLoadingDialog();
            }

            @Override
            public void postExecute(final String url, final String result) {
                hideLoadingDialog();

                // A result that does not parse to a UserInfo counts as a failure, and only a
                // parsed result is saved to the session before onSuccess is called.
                UserInfo userInfo = JsonConverter.fromJson(result, UserInfo.class);
                if (userInfo != null) {
                    SessionManager.getInstance().saveUser(userInfo);
                    if (onQueryUserinfoListener != null) {
                        onQueryUserinfoListener.onSuccess();
                    }
                } else {
                    if (onQueryUserinfoListener != null) {
                        onQueryUserinfoListener.onFail();
                    }
                }

                finish();
            }

            @Override
            public void postExecuteFail(final String url, final Pair<String, String> error) {
                // The network-failure path also hides the dialog, reports onFail and closes the
                // screen, matching the parse-failure branch.
                hideLoadingDialog();
                if (onQueryUserinfoListener != null) {
                    onQueryUserinfoListener.onFail();
                }

                finish();
            }

        });

    }

    @Override
    public void finish() {
        // Clears only the listener of the current launch type, so a pending listener of the other
        // type is kept, and this runs after any callback on that listener has already been made.
        if (mLaunchType == REQUEST_USERINFO && onQueryUserinfoListener != null) {
            onQueryUserinfoListener = null;
        }
        if (mLaunchType == REQUEST_PERMISSION && onRequestPermissionListener != null) {
            onRequestPermissionListener = null;
        }
        super.finish();
    }

    /**
     * Marker type that lets startMe accept either listener and sort it with instanceof.
     */
    public interface BaseListener {
    }

    public interface OnQueryUserinfoListener extends BaseListener {
        void onSuccess();
        void onFail();
    }
    public interface OnRequestPermissionListener extends BaseListener {
        void passPermission();
        void unPassPermission();
    }
}
