/*
 * Runs push-service commands sent to itself as a broadcast. An intent whose action equals this
 * receiver's class name carries a COMMAND extra, and the matching branch either initializes JPush
 * or asks the shared TagAliasOperatorHelper to set the alias, delete it or replace the tags,
 * always passing the application context.
 */
package com.peltero.cp.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.peltero.cp.message.util.TagAliasOperatorHelper;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.StringUtil;

import java.util.Arrays;
import java.util.HashSet;

public class MsgPushUtilReceiver extends BroadcastReceiver {
	
	private static final String logTag = MsgPushUtilReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent remoteIntent) {
		VdsAgent.onBroadcastReceiver(this, context, remoteIntent);

		// Only intents addressed by this class's full name are handled; any other action is
		// ignored after the analytics hook.
		if (this.getClass().getName().equals(remoteIntent.getAction())) {
			String command = remoteIntent.getStringExtra("COMMAND");
			if (StringUtil.isNotEmpty(command)){
				LogUtil.i(logTag, "COMMAND: " + command);
				
				if ("init".equals(command)){
					JPushInterface.init(context.getApplicationContext());
				} else if ("setAlias".equals(command)) {
					String alias = remoteIntent.getStringExtra("PARAM");
					if (alias != null) {
						TagAliasOperatorHelper.getInstance().setAlias(context.getApplicationContext(), alias);
					}
				} else if ("deleteAlias".equals(command)) {
					TagAliasOperatorHelper.getInstance().deleteAlias(context.getApplicationContext());
				} else if ("setTags".equals(command)) {
					String[] tags = remoteIntent.getStringArrayExtra("PARAM");
					if (tags != null) {
						// Duplicate tags in the PARAM array collapse in the set, e.g.
						// {"a","b","a"} becomes {"a","b"}.
						HashSet<String> thash = new HashSet<String>(Arrays.asList(tags));
						TagAliasOperatorHelper.getInstance().setTags(context.getApplicationContext(), thash);
					}
				}

			}
		}

	}

}
