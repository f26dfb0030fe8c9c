/*
 * Forwards push-messaging commands to a receiver elsewhere in the app as broadcasts rather than
 * calling it directly. init stores the context that every later call relies on, and until init
 * runs with a non-null context the other methods do nothing. Each broadcast carries the same
 * action, the package name as category and a COMMAND extra naming the operation. The alias and
 * tags commands also carry a PARAM extra.
 */
package com.peltero.cp.utils;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

public class MsgPushUtil {

    private static final String RECEIVE_PERMISSION_SUFFIX = ".permission.JPUSH_MESSAGE";

    private static final String SEND_ACTION = "com.peltero.cp.message.receiver.MsgPushUtilReceiver";

    private static final String COMMAND = "COMMAND";
    private static final String PARAM = "PARAM";

    private static Context mContext;


    /**
     * 初始化jpush
     */
    public static void init(Context context) {
        mContext = context;

        if (mContext != null) {

            Intent intent = new Intent(SEND_ACTION);
            intent.addCategory(mContext.getPackageName());
            intent.putExtra(COMMAND, "init");
            // Delivery is limited to receivers holding the package name plus
            // RECEIVE_PERMISSION_SUFFIX.
            mContext.sendBroadcast(intent, mContext.getPackageName() + RECEIVE_PERMISSION_SUFFIX);

        }
    }

    /**
     * 设置别名
     */
    public static void setAlias(String alias) {

        if (mContext != null) {
            Intent intent = new Intent(SEND_ACTION);
            intent.addCategory(mContext.getPackageName());
            intent.putExtra(COMMAND, "setAlias");
            intent.putExtra(PARAM, alias);
            mContext.sendBroadcast(intent, mContext.getPackageName() + RECEIVE_PERMISSION_SUFFIX);
        }
    }

    public static void setTags(Set<String> tags) {
        if (mContext != null) {
            Intent intent = new Intent(SEND_ACTION);
            intent.addCategory(mContext.getPackageName());
            intent.putExtra(COMMAND, "setTags");
            // PARAM is a String array here, unlike the plain String that setAlias sends; tags must
            // not be null.
            intent.putExtra(PARAM, tags.toArray(new String[0]));
            mContext.sendBroadcast(intent, mContext.getPackageName() + RECEIVE_PERMISSION_SUFFIX);
        }
    }

    /**
     * 删除别名
     */
    public static void deleteAlias() {
        if (mContext != null) {
            Intent intent = new Intent(SEND_ACTION);
            intent.addCategory(mContext.getPackageName());
            intent.putExtra(COMMAND, "deleteAlias");
            mContext.sendBroadcast(intent, mContext.getPackageName() + RECEIVE_PERMISSION_SUFFIX);
        }
    }
}
