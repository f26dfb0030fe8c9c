/*
 * Drives the TRADE message list, with a type filter chosen from a radio group. Changing the
 * checked button sets tradeType and refreshes, so the list reloads under the new filter. Load-more
 * reuses the current tradeType, with the last loaded id as the cursor. Responses come back to
 * onSuccess or onFail, which call closeLoading, stop the spinners, and then replace or append to
 * the shared list depending on the refreshing flag.
 */
package com.peltero.cp.message.presenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Pair;
import android.view.View;
import android.widget.RadioGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BaseActivity;
import com.peltero.cp.databinding.FragMsgTradeBinding;
import com.peltero.cp.home.model.MsgItemBean;
import com.peltero.cp.message.ui.TradeMessageAdapter;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.LogUtil;
import com.peltero.cp.utils.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MsgTradePresenter extends MsgQueryPresenter {
	List<MsgItemBean.MsgsBean> msgList = new ArrayList<MsgItemBean.MsgsBean>();
	boolean refreshing = true;
	boolean loadingMore = false;
	/**
	 * Empty means all trade messages; the radio group sets it to PAY, CASH or MALL.
	 */
	String tradeType = "";
	FragMsgTradeBinding binding;
	TradeMessageAdapter adapter;

	public MsgTradePresenter(BaseActivity baseActivity,
			FragMsgTradeBinding b) {
		super(baseActivity);
		binding = b;
		adapter = new TradeMessageAdapter(msgList, baseActivity);
		b.rcvMsgTrade.setLayoutManager(new LinearLayoutManager(baseActivity));
		b.rcvMsgTrade.setAdapter(adapter);
		binding.srlMsgTrade
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						refreshData();
					}
				});
		b.rcvMsgTrade.initLoadMore(new MyRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadMore();
			}
		});
		binding.rgMsgParent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

			@Override
			@Instrumented
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				VdsAgent.onCheckedChanged(this, group, checkedId);
				// Any checked id other than the three listed falls through to MALL.
				if(checkedId == AppResources.Id.rb_all){
					tradeType = "";
				}else if(checkedId == AppResources.Id.rb_pay){
					tradeType = "PAY";
				}else if(checkedId == AppResources.Id.rb_cash){
					tradeType = "CASH";
				}else{
					tradeType = "MALL";
				}
				
				LogUtil.i("onCheckedChanged currentType " + tradeType);
				// Refreshing replaces the list on success, so pages loaded under the previous
				// filter are not mixed with the new one.
				refreshData();
			}});
	}

	private void showRefresh(boolean refresh) {
		binding.srlMsgTrade.setRefreshing(refresh);
	}

	private void loadMore() {
		loadingMore = true;
		LogUtil.i("loadMore  ");
		int size = msgList.size();
		if (size > 0) {
			if (size > 0) {
				// Sends the current filter with the cursor: with filter CASH and a last id of 88
				// the call is queryMessages("TRADE", "CASH", "88").
				String msgId = "" + msgList.get(size - 1).getId();
				queryMessages("TRADE", tradeType, msgId);
			}
		}
	}

	private void finishLoadMore() {
		if (loadingMore) {
			binding.rcvMsgTrade.completeLoadMore();
			loadingMore = false;
		}
	}

	public void refreshData() {
		if (notLogin()) {
			return;
		}
		LogUtil.i("initData  ");
		// A pending next page is completed and its late response skipped.
		if (loadingMore && msgList.size() > 0) {
			skipPendingLoad();
		}
		finishLoadMore();
		refreshing = true;
		queryMessages("TRADE", tradeType, "");
		// Posted through the recycler view rather than the refresh layout; either way the runnable
		// runs on the view's UI thread queue.
		binding.rcvMsgTrade.post(new Runnable() {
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
		// closeLoading is called before the stale check, so it runs even for a response that is
		// then dropped.
		closeLoading();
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
		closeLoading();
		if (isStaleLoad()) {
			return;
		}
		finishLoadMore();
		showRefresh(false);
		MsgItemBean bean = JsonConverter.fromJson(result, MsgItemBean.class);
		// On refresh the list is emptied first, so a refresh with no messages shows the hint and
		// no toast.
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
			binding.tvMsgTradeHint.setVisibility(View.VISIBLE);
		} else {
			binding.tvMsgTradeHint.setVisibility(View.GONE);
		}
		refreshing = false;
	}
}
