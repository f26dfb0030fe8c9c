/*
 * A base fragment that gives subclasses shared helpers: ARouter navigation with a slide
 * transition, a single reused toast, a loading dialog built on first use, dp/px conversion,
 * preference access through FileUtil, and the update info cached from UserInstance. onAttach
 * stores the context used by the toast, alert, navigation and preference helpers, so those helpers
 * need the fragment to be attached. The lifecycle and visibility callbacks are also passed on to
 * VdsAgent.
 */
package com.peltero.cp.base;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.bean.UpdateInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.utils.DrawableUtil;
import com.peltero.cp.utils.FileUtil;

@Instrumented
public class BaseFrag extends Fragment {
    /**
     * Built on the first showLoading call and reused afterwards; closeLoading dismisses it.
     */
    private AppCompatDialog mAppCompatDialog;
    //页面级须知Toast
    private Toast mToast;
    private MProgressBar progressBar;
    protected Context mContext;
    /**
     * Set in onAttach; getUpdateInfo fetches it again while it is still null.
     */
    private UpdateInfo updateInfo;

    /**
     * Returns the postcard without navigating, so callers can add extras before passing it to
     * navigation(Postcard).
     */
    public Postcard build(String path) {
        return ARouter
                .getInstance()
                .build(path)
                .withTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        updateInfo = UserInstance.get().getUpdateInfo();
    }

    /**
     * 带转场动画跳转
     */
    public Object navigation(Postcard request) {
        // Applies the slide transition and navigates with mContext, which onAttach sets.
        return request
                .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                .navigation(mContext);
    }

    /**
     * Builds the route and navigates in one step, with no extras and without passing a context.
     */
    public void navigation(String path) {
        ARouter
                .getInstance()
                .build(path)
                .withTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                .navigation();
    }

    public void showToast(String msg) {
        // One Toast is kept per fragment, so a new message replaces the text of the current toast
        // instead of queueing another one.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        }
        mToast.setText(msg);
        mToast.show();
        VdsAgent.showToast(mToast);
    }

    /**
     * 获取结合文件读取后的图片对象
     *
     * @param pathName 文件路径，可以是绝对路径或者为assets路径
     */
    protected final int getPathImage(String pathName) {
        int resId = DrawableUtil.getPathImage(mContext, pathName);
        return resId;
    }

    public final int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.0, 10.3 dp gives
        // 20.6 + 0.5 = 21.1, so 21 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public final int px2dip(float pxValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        // Uses the same rounding: at density 3.0, 45 px gives 15.0 + 0.5 = 15.5, so 15 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 展示提示框，总是可取消
     *
     * @param msg             提示内容
     * @param cancelable      未使用
     * @param onClickListener 未使用
     */
    public void showAlert(String msg, boolean cancelable,
                          DialogInterface.OnClickListener onClickListener) {
        // No dialog is shown when the fragment is detached or its activity is finishing.
        if (!isActive()) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .setCancelable(true)
                .show();
    }

    /**
     * 展示loading
     *
     * @param cancelable 是否可取消loading显示
     * @param content    未使用
     */
    protected void showLoading(boolean cancelable, String content) {
        if (!isActive()) {
            return;
        }
        if (mAppCompatDialog == null) {
            mAppCompatDialog = new AppCompatDialog(getActivity(), R.style.loadingDialog);

            // The progress view is 46 dp square; at density 3.0 that is 138 px.
            int dimens = (int) (46 * getActivity().getResources().getDisplayMetrics().density);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dimens, dimens);

            progressBar = new MProgressBar(getActivity());
            mAppCompatDialog.setContentView(progressBar, layoutParams);
        }
        // Cancelability is applied on every call because the same dialog is reused.
        mAppCompatDialog.setCancelable(cancelable);
        if (cancelable) {
            mAppCompatDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
        }
        mAppCompatDialog.show();
        VdsAgent.showDialog(mAppCompatDialog);
    }

    /**
     * 关闭loading
     */
    protected void closeLoading() {
        // Does nothing before the first showLoading call, and skips the dismiss when the activity
        // is gone or finishing.
        if (mAppCompatDialog != null && isActive()) {
            mAppCompatDialog.dismiss();
        }
    }

    protected boolean isActive() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    public UpdateInfo getUpdateInfo() {
        // Fetches again while the value is null, so update info stored after onAttach is still
        // picked up.
        if (updateInfo == null) {
            updateInfo = UserInstance.get().getUpdateInfo();
        }
        return updateInfo;
    }

    public void savePrefString(String key, String value) {
        // Passes the key and value straight to FileUtil with the attached context.
        FileUtil.putPres(mContext, key, value);
    }

    public String getPrefString(String key) {
        return FileUtil.getPres(mContext, key);
    }
}
