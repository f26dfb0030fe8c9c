/*
 * Process-wide uncaught-exception handler. It logs the crash and uploads a shortened stack summary
 * at most once per five minutes, then shows a closing toast and kills the process after a pause.
 * init must run before any crash: it stores the context used for preferences and the toast, and it
 * installs this handler in place of the previous default. The last upload time is kept in
 * preferences, so the limit holds across restarts.
 */
package com.peltero.cp.base;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.FileUtil;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private Context mContext;

    /**
     * Eager singleton; getInstance returns this one object.
     */
    private static CrashHandler s_instance = new CrashHandler();
    private final String LAST_CRASH_TIME = "last_crash_time";

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return s_instance;
    }

    public void init(Context ctx) {
        mContext = ctx;
        // The earlier default handler is used only for the null-throwable case below.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        if (e != null) {
            e.printStackTrace();
            StringBuilder builder = new StringBuilder();
            builder.append(e.toString() + " stacks : ");
            StackTraceElement[] stacks = e.getStackTrace();
            if (stacks != null && stacks.length > 0) {
                for (StackTraceElement stack : stacks) {
                    if (stack != null) {
                        // Each frame adds file,line,method| to the summary.
                        builder.append(stack.getFileName() + ",");
                        builder.append(stack.getLineNumber() + ",");
                        builder.append(stack.getMethodName() + "|");
                    }
                    // The length is checked after each frame, so the summary can run somewhat past
                    // 2000 characters before the loop stops.
                    if (builder.length() > 2000) {
                        break;
                    }
                }
            }

            LogUtil.i("崩溃日志 : " + builder.toString());
            String lastTime = FileUtil.getPres(mContext, LAST_CRASH_TIME);
            long currentTime = System.currentTimeMillis();
            LogUtil.i("currentTime ## " + currentTime);
            LogUtil.i("lastTime ## " + lastTime);
            // 300000 ms is five minutes. Example: last 1,000,000 and now 1,200,000 gives 200,000 <
            // 300,000, so there is no upload, only the shutdown.
            if (!StringUtil.isEmpty(lastTime) && currentTime - Long.parseLong(lastTime) < 300000) {
                LogUtil.i("未超过5分钟，不上传日志");
                crash();
            } else {
                // 记录错误时间
                FileUtil.putPres(mContext, LAST_CRASH_TIME, "" + currentTime);
                // The time is saved before the upload starts, so the next crash is limited even if
                // this send never completes.
                sendLog(builder.toString());

                crash();
            }
        } else {
            // With no throwable, the crash goes to the handler that was installed before init.
            mDefaultHandler.uncaughtException(t, e);
        }
    }

    private void sendLog(String msg) {
        HttpUtil.sendQuietly(ApiUtil2.sendLog2Server("crash", msg), new YListener() {
            @Override
            public void preExecute(String what) {

            }

            @Override
            public void postExecute(String what, String data) {

            }

            @Override
            public void postExecuteFail(String what, Pair<String, String> error) {

            }
        });
    }

    private void crash() {
        // The toast runs on a new thread with its own prepared Looper, so it does not depend on
        // the crashing thread's message loop.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast mToast = Toast.makeText(mContext, "应用程序异常，即将关闭", Toast.LENGTH_LONG);
                mToast.show();
                VdsAgent.showToast((Toast) mToast);
                Looper.loop();
            }
        }.start();
        try {
            // The 4000 ms sleep gives the toast and the quiet upload time before the tracked
            // activities are finished and the process is killed; if the sleep is interrupted, the
            // kill is skipped and only the stack trace is printed.
            Thread.sleep(4000);
            ActivityMgr activityMgr = ActivityMgr.getActivityMgr();
            activityMgr.finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }
}
