/*
 * Runs the same refresh and load-more flow as the other message presenters, here for OP messages
 * shown through SysMessageAdapter. refreshData asks for the newest page and sets refreshing so
 * that onSuccess replaces the list. loadMore asks for the page after the last loaded id, and
 * onSuccess appends that page. The empty hint is shown whenever the list is empty after a
 * response.
 */
package com.peltero.cp.message.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;

import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.FragMsgOpBinding;
import com.peltero.cp.home.model.MsgItemBean;
import com.peltero.cp.message.ui.SysMessageAdapter;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MsgOpPresenter extends MsgQueryPresenter {
	List<MsgItemBean.MsgsBean> msgList = new ArrayList<MsgItemBean.MsgsBean>();
	boolean refreshing = true;
	/**
	 * True only while a load-more request is out; finishLoadMore completes the recycler's footer
	 * and clears the flag.
	 */
	boolean loadingMore = false;
	FragMsgOpBinding binding;
	SysMessageAdapter adapter;

	public MsgOpPresenter(BaseActivity baseActivity, FragMsgOpBinding b) {
		super(baseActivity);
		binding = b;
		adapter = new SysMessageAdapter(msgList, baseActivity);
		b.rcvMsgOp.setLayoutManager(new LinearLayoutManager(baseActivity));
		b.rcvMsgOp.setAdapter(adapter);
		binding.srlMsgOp
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						refreshData();
					}
				});
		b.rcvMsgOp.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				MsgOpPresenter.this.loadMore();
			}
		});
	}

	private void showRefresh(boolean refresh) {
		binding.srlMsgOp.setRefreshing(refresh);
	}

	private void loadMore() {
		loadingMore = true;
		int size = msgList.size();
		if (size > 0) {
			// With a last loaded id of 120, the request passes "120" as the msgId cursor.
			queryMessages("OP", "", "" + msgList.get(size - 1).getId());
		}
	}

	private void finishLoadMore() {
		if (loadingMore) {
			binding.rcvMsgOp.completeLoadMore();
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
		// Finishing load-more here means a refresh result is never treated as an appended page.
		finishLoadMore();
		refreshing = true;
		queryMessages("OP", "", "");
		binding.srlMsgOp.post(new Runnable() {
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
		// The base class handles the failure before the stale check, so it runs even for dropped
		// responses.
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
		if (isStaleLoad()) {
			return;
		}
		finishLoadMore();
		showRefresh(false);
		LogUtil.i("tvSaleMerchantHint saleMerchant " + result);
		MsgItemBean bean = JsonConverter.fromJson(result, MsgItemBean.class);
		// A refresh clears the old list before new items are added, so a refresh that returns no
		// messages leaves the list empty.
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
				if(!refreshing)
					showToast("没有更多数据");
			}
		}else{
			if(!refreshing)
				showToast("没有更多数据");
		}
		if (msgList.size() == 0) {
			LogUtil.i("tvSaleMerchantHint VISIBLE");
			binding.tvMsgOpHint.setVisibility(View.VISIBLE);
		} else {
			LogUtil.i("tvSaleMerchantHint GONE");
			binding.tvMsgOpHint.setVisibility(View.GONE);
		}
		// Reset last, so the toast checks above still see whether this response was a refresh.
		refreshing = false;
	}
}
