/*
 * Handles JPush SDK broadcasts: every intent is logged with a readable dump of its extras, and
 * then its action picks a branch. A received notification records a receive statistic and sends
 * app-wide refresh broadcasts chosen by the business type in the extras. An opened notification
 * records an open statistic and starts an ARouter navigation chosen by business type, login state
 * and the target and url fields inside the message JSON. The EXTRA JSON is parsed into
 * MsgItemBean.MsgsBean both in reportActivityPush and again in onReceive. Other actions are only
 * logged.
 */
package com.peltero.cp.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.base.CountUtil2;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.home.model.MsgItemBean;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    /**
     * Created lazily from the first received context, so later broadcasts reuse the same instance.
     */
    NotificationManagerCompat notificationManager = null;

    /**
     * Builds a log string with one line per extra. The notification id is read as an int and the
     * connection flag as a boolean because those values are not strings. EXTRA is expanded into
     * one line per JSON field, e.g. {"a":"1"} gives "cn.jpush.android.EXTRA: [a - 1]". A malformed
     * EXTRA is logged and adds nothing.
     */
    private static String bundleToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\n" + key + ":" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\n" + key + ":" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds no line; continue moves on to the next key.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    android.util.Log.i("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String keyExt = it.next().toString();
                        String value = json.optString(keyExt);
                        sb.append("\n" + key + ": [" + keyExt + " - " + value + "]");
                    }
                } catch (JSONException e) {
                    android.util.Log.e("JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\n" + key + ":" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Records an activity push statistic when the message JSON inside the extras has a non-empty
     * activityNo. showType 0 records RECEIVE, 1 records OPEN, and any other value records nothing.
     * For activityNo "A1" the event key is "ACTIVITY_PUSH-A1". Parse failures are printed and
     * swallowed so the caller continues.
     */
    private void reportActivityPush(int showType, String msgStr) {

        if (msgStr == null || msgStr.isEmpty()) {
            return;
        }
        MsgItemBean.MsgsBean bean = JsonConverter.fromJson(msgStr, MsgItemBean.MsgsBean.class);
        if (bean != null) {
            try {
                // The bean's message field is itself a JSON string, so it is parsed a second time.
                JSONObject messageObjcet = new JSONObject(bean.getMessage());
                if (messageObjcet.has("activityNo")) {
                    if (!StringUtil.isEmpty(messageObjcet.getString("activityNo"))) {
                        String activityNo = messageObjcet.getString("activityNo");
                        if (showType == 0) {
                            CountUtil2.countCommit2("ACTIVITY_PUSH-" + activityNo, "RECEIVE", "app", "push");
                        } else if (showType == 1) {
                            CountUtil2.countCommit2("ACTIVITY_PUSH-" + activityNo, "OPEN", "app", "push");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        if (notificationManager == null) {
            notificationManager = NotificationManagerCompat.from(context);
        }

        Bundle bundle = intent.getExtras();
        // bundleToString runs on every broadcast before dispatch, so the extras of each action
        // appear in the log.
        LogUtil.i("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            LogUtil.i("JPush", "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil.i("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            // Sent for every received notification, before the extras are examined.
            context.sendBroadcast(new Intent("broad_cast_shop_vip_refresh"));
            LogUtil.i("JPush", "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            LogUtil.i("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // The receive is counted before the business-type refresh; reportActivityPush itself
            // returns early on null or empty extras.
            reportActivityPush(0, extras);
            context.sendBroadcast(new Intent("broad_cast_msg"));
            // Any exception in this block is printed and swallowed, so the receiver returns
            // normally.
            try {
                if (extras != null && !extras.isEmpty()) {
                    MsgItemBean.MsgsBean bean = JsonConverter.fromJson(extras, MsgItemBean.MsgsBean.class);
                    // Business type is compared case-insensitively. CASH or PAY flags the trade
                    // route in refreshMap and broadcasts a cash refresh, OP broadcasts a
                    // company-list refresh, and any other type gets only the earlier generic
                    // broadcasts.
                    if (("CASH".equalsIgnoreCase(bean.getMsgBusinessType())) ||
                            ("PAY".equalsIgnoreCase(bean.getMsgBusinessType()))) {
                        LogUtil.i("getMsgBusinessType " + bean.getMsgBusinessType());
                        UserInstance.refreshMap.put("/trade/EssayTradeVC", true);
                        context.sendBroadcast(new Intent("broad_cast_cash"));
                    } else if ("OP".equalsIgnoreCase(bean.getMsgBusinessType())) {
                        context.sendBroadcast(new Intent("broad_cast_refresh_company_list"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            LogUtil.i("JPush", "[MyReceiver] 用户点击打开了通知");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // The open statistic is reported before navigation, even when the later branches
            // navigate nowhere.
            reportActivityPush(1, extras);
            if (extras != null && !extras.isEmpty()) {
                MsgItemBean.MsgsBean bean = JsonConverter.fromJson(extras, MsgItemBean.MsgsBean.class);
                if (bean != null) {
                    // PAY and CASH both open the same trade detail route, passing the raw message
                    // string under key_trade_str.
                    if ("PAY".equalsIgnoreCase(bean.getMsgBusinessType())) {//收款提醒
                        ARouter.getInstance()
                                .build("/trade/EssayDetailVC")
                                .withSerializable("key_trade_str", bean.getMessage())
                                .navigation();

                    } else if ("CASH".equalsIgnoreCase(bean.getMsgBusinessType())) {//提现通知
                        ARouter.getInstance()
                                .build("/trade/EssayDetailVC")
                                .withSerializable("key_trade_str", bean.getMessage())
                                .navigation();

                    } else if ("PROFIT".equalsIgnoreCase(bean.getMsgBusinessType())) {//分润详情
                        // PROFIT needs both a phone number and an access token; if either is
                        // missing, the user goes to the older login route instead of the main tab
                        // screen.
                        if (StringUtil.isEmpty(UserInstance.get().getUserInfo().getPhoneNumber()) || StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken())) {
                            ARouter.getInstance()
                                    .build("/user/LoginOldVC")
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/app/CloudTabbarVC")
                                    .navigation();
                        }
                    } else {
                        // Any other business type is routed by the fields of the message JSON;
                        // parse or navigation errors are printed and swallowed.
                        try {
                            JSONObject messageObjcet = new JSONObject(bean.getMessage());
                            // Login here checks only the access token, unlike the PROFIT branch,
                            // which also checks the phone number.
                            if (StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken())) {//未登录 去登录
                                LogUtil.i("用户点击打开了通知 未登录去登录");
                                ARouter.getInstance()
                                        .build("/user/LoginVC")
                                        .navigation();
                            } else {//登录
                                // A non-empty url with a target opens the target route and hands
                                // over the whole message string as H5_ADDRESS, not just the url.
                                // For example, {"target":"/x","url":"u"} navigates to /x.
                                if (messageObjcet.has("target") && messageObjcet.has("url") && !StringUtil.isEmpty(messageObjcet.getString("url"))) {//跳网页
                                    LogUtil.i("用户点击打开了通知 跳网页");
                                    ARouter.getInstance()
                                            .build(messageObjcet.getString("target")
                                            )
                                            .withString("H5_ADDRESS", bean.getMessage())
                                            .navigation();
                                } else if (messageObjcet.has("target") && !StringUtil.isEmpty(messageObjcet.getString("target"))) {//跳原生
                                    LogUtil.i("用户点击打开了通知 跳原生");
                                    ARouter.getInstance()
                                            .build(messageObjcet.getString("target")
                                            )
                                            .navigation();
                                } else {
                                    LogUtil.i("用户点击打开了通知 无逻辑");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }
            } //end  if (extras != null)

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            LogUtil.i("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The connection state defaults to false when the flag is absent.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            // Actions not listed above are only logged.
            LogUtil.i("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

}
