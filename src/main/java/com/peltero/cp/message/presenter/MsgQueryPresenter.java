/*
 * Base class for the message presenters: queryMessages sends one request through HttpUtil and
 * routes its callbacks to the overridable onPreExectue, onSuccess and onFail, so subclasses only
 * have to handle results.
 */
package com.peltero.cp.message.presenter;

import android.util.Pair;

import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;

public class MsgQueryPresenter extends BasePresenter {

	public MsgQueryPresenter(BaseActivity baseActivity) {
		super(baseActivity);
	}
	
	protected void queryMessages(String msgType, String type, String msgId){
		// Subclasses pass an empty msgId to refresh and the last loaded id to load more.
		HttpUtil.send(ApiUtil.queryPushMessageNew(msgType, type, msgId, "", 10), new YListener(){

			@Override
			public void postExecute(String tag, String jsonObject) {
				MsgQueryPresenter.this.onSuccess(tag, jsonObject);
			}

			@Override
			public void postExecuteFail(String tag, Pair<String, String> errCodeMsg) {
				MsgQueryPresenter.this.onFail(tag, errCodeMsg);
			}

			@Override
			public void preExecute(String tag) {
				MsgQueryPresenter.this.onPreExectue(tag, true);
			}
		});
	}

}
