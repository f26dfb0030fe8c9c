/*
 * Drives the PROMOTE message list: pull-to-refresh fetches the first page and replaces the list,
 * and load-more fetches the page after the last loaded message id and appends it. Both requests go
 * through queryMessages, whose results arrive at onSuccess or onFail. The refreshing and
 * loadingMore flags tell those callbacks which kind of request finished. The list is shared with
 * the adapter, so each change to it is followed by notifyDataSetChanged.
 */
package com.peltero.cp.message.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;

import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.FragMsgInviteBinding;
import com.peltero.cp.home.model.MsgItemBean;
import com.peltero.cp.message.ui.ProfitMessageAdapter;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MsgInvitePresenter extends MsgQueryPresenter {
	List<MsgItemBean.MsgsBean> msgList = new ArrayList<MsgItemBean.MsgsBean>();
	/**
	 * Starts true so the first response replaces the list and shows no "no more data" toast.
	 */
	boolean refreshing = true;
	boolean loadingMore = false;
	FragMsgInviteBinding binding;
	ProfitMessageAdapter adapter;

	public MsgInvitePresenter(BaseActivity baseActivity,
			FragMsgInviteBinding b) {
		super(baseActivity);
		binding = b;
		adapter = new ProfitMessageAdapter(msgList, baseActivity);
		b.rcvMsgInvite.setLayoutManager(new LinearLayoutManager(baseActivity));
		b.rcvMsgInvite.setAdapter(adapter);
		binding.srlMsgInvite
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						LogUtil.i("MsgInvitePresenter  onRefresh()");
						refreshData();
					}
				});
		b.rcvMsgInvite.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				MsgInvitePresenter.this.loadMore();
			}
		});
	}

	private void showRefresh(boolean refresh) {
		binding.srlMsgInvite.setRefreshing(refresh);
	}

	/**
	 * The cursor is the id of the last item: with three items whose last id is 57, the query
	 * passes "57". On an empty list nothing is sent, and loadingMore stays true until a refresh
	 * clears it.
	 */
	private void loadMore() {
		loadingMore = true;
		int size = msgList.size();
		if (size > 0) {
			queryMessages("PROMOTE", "", ""
					+ msgList.get(size - 1).getId());
		}
	}

	private void finishLoadMore() {
		if (loadingMore) {
			binding.rcvMsgInvite.completeLoadMore();
			loadingMore = false;
		}
	}

	public void refreshData() {
		if (notLogin()) {
			return;
		}
		// A pending next page is completed and its late response skipped.
		if (loadingMore && msgList.size() > 0) {
			skipPendingLoad();
		}
		finishLoadMore();
		refreshing = true;
		LogUtil.i("MsgInvitePresenter initData = ====");
		queryMessages("PROMOTE", "", "");
		// The spinner is set through post, so it turns on in a later pass of the view's message
		// queue rather than during this call.
		binding.srlMsgInvite.post(new Runnable() {
			@Override
			public void run() {
				showRefresh(true);
			}
		});
	}
	
	public void clearData(){
		msgList.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onFail(String tag, Pair<String, String> errCodeMsg) {
		super.onFail(tag, errCodeMsg);
		if (isStaleLoad()) {
			return;
		}
		showRefresh(false);
		refreshing = false;
		finishLoadMore();
	}

	@Override
	protected void onPreExectue(String tag, boolean cancelable) {
	}

	@Override
	protected void onSuccess(String tag, String result) {
		// Responses that isStaleLoad flags leave the list and both spinners untouched.
		if (isStaleLoad()) {
			return;
		}
		showRefresh(false);
		finishLoadMore();

		MsgItemBean bean = JsonConverter.fromJson(result, MsgItemBean.class);
		LogUtil.i("MsgInvitePresenter refresh = " + refreshing);
		if (refreshing) {
			msgList.clear();
			adapter.notifyDataSetChanged();
		}

		if (bean != null && bean.getMsgs() != null) {
			if(bean.getMsgs().size() > 0){
				List<MsgItemBean.MsgsBean> msgs = bean.getMsgs();
				msgList.addAll(msgs);
				adapter.notifyDataSetChanged();
			}else{
				// Only a non-refresh response with no messages shows the toast; an empty refresh
				// just shows the hint below.
				if(!refreshing)
					showToast("没有更多数据");
			}
		}else{
			if(!refreshing)
				showToast("没有更多数据");
		}
		if (msgList.size() == 0) {
			binding.tvMsgInviteHint.setVisibility(View.VISIBLE);
		} else {
			binding.tvMsgInviteHint.setVisibility(View.GONE);
		}

		refreshing = false;
	}
}
