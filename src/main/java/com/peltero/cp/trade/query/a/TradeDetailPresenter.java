/*
 * Fills a trade-detail screen from an order passed in the activity's intent, either as a JSON
 * string or as a serialized bean. On construction loadOrder reads the order. When a refresh is
 * asked for and the cash-out is not yet successful, it sends a trade query first; onSuccess then
 * copies the fresh status and date into the held order before showOrder fills the views. The
 * binding is held through a weak reference, and failures in loading or display are caught, leaving
 * the screen partly filled.
 */
package com.peltero.cp.trade.query.a;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.CacheUtil;
import com.peltero.cp.databinding.ActivityTradeDetailBinding;
import com.peltero.cp.trade.query.model.IncomeStatus;
import com.peltero.cp.trade.query.model.SettleTypeStatus;
import com.peltero.cp.trade.query.model.TradeList.OrderListBean;
import com.peltero.cp.trade.query.ui.TradeDetailActivity;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

public class TradeDetailPresenter extends BasePresenter {

	private WeakReference<ActivityTradeDetailBinding> bindingRef;
	/**
	 * Shared by loadOrder, onSuccess and showOrder; onSuccess updates it in place.
	 */
	OrderListBean order = null;
	boolean needRefresh;

	public TradeDetailPresenter(TradeDetailActivity activity,
                                ActivityTradeDetailBinding binding) {
		super(activity);
		bindingRef = new WeakReference<ActivityTradeDetailBinding>(binding);
		loadOrder();
	}

	private void loadOrder() {
		try {
			needRefresh = activityWeakReference.get().getIntent()
					.getBooleanExtra("key_trade_refresh", false);

			String orderStr = activityWeakReference.get().getIntent()
					.getStringExtra("key_trade_str");
			// The JSON string takes precedence; the serialized bean is read only when there is no
			// string extra.
			if (orderStr == null) {
				order = (OrderListBean) activityWeakReference.get()
						.getIntent()
						.getSerializableExtra("key_trade_bean");
			} else {
				order = JsonConverter.fromJson(orderStr, OrderListBean.class);
			}

			// A null or non-"success" status triggers the query when refresh is requested; a null
			// order throws here and the empty catch leaves the screen blank.
			if (needRefresh && !"success".equalsIgnoreCase(order.getCashStatus())) {
				send(ApiUtil.queryTrade(order.getRequestNo()), true);
			} else {
				showOrder(order);
			}
		} catch (Exception e) {

		}
	}

	private void showOrder(OrderListBean order) {
		try {
			bindingRef.get().tradeOrderNo.setText(order.getRequestNo());

			// Any settle type other than D0 in any case, null included, is shown as T1.
			if (SettleTypeStatus.D0.name().equalsIgnoreCase(order.getSettleType())) {
				bindingRef.get().tradeWithdrawType
						.setText(SettleTypeStatus.D0.getDesp());
				bindingRef.get()
						.tradeWithdrawTypeIcon
						.setImageResource(AppResources.Drawable2.d0_icon);
			} else {
				bindingRef.get().tradeWithdrawType
						.setText(SettleTypeStatus.T1.getDesp());
				bindingRef.get()
						.tradeWithdrawTypeIcon
						.setImageResource(AppResources.Drawable2.t1_icon);
			}
			bindingRef.get().tradeWithdrawAmount.setText("¥ " + order.getOrderAmount());
			bindingRef.get().tradeWithdrawTime
					.setText(order.getPaySuccessDate());
			// An empty rebate is shown as zero.
			if (StringUtil.isEmpty(order.getRebateAmount())) {
				bindingRef.get().tradeRebateAmount.setText("¥ 0.00");
			} else {
				bindingRef.get().tradeRebateAmount.setText("¥ "
						+ order.getRebateAmount());
			}
			// Falls back to the settlement card when the cash card number is empty.
			String cardNo = order.getCashCardNo();
			if (StringUtil.isEmpty(cardNo)) {
				cardNo = order.getSettleBankCardNo();
			}
			bindingRef.get().tradeReceiveBankcard.setText(CacheUtil.getBankName(
					activityWeakReference.get(),
					order.getSettleCardBankCode())
					+ BizUtil.disposeBankCard2(cardNo));
			// If formatting the fee throws, the raw fee value is shown instead.
			try {
				bindingRef.get().tradeWithdrawFee.setText("¥ " + BizUtil.formatAmount(order.getPayFee()));
			} catch (Exception e) {
				e.printStackTrace();
				bindingRef.get().tradeWithdrawFee.setText("¥ " + order.getPayFee());
			}
			bindingRef.get().tradeReceiveAmount.setText("¥ "
					+ order.getInAccountAmount());
			bindingRef.get().tradeWithdrawBankcard.setText(CacheUtil
					.getBankName(activityWeakReference.get(),
							order.getPayCardBankCode())
					+ BizUtil
					.disposeBankCard2(order.getPayBankCardNo()));
			if ("success".equalsIgnoreCase(order.getCashStatus())) {
				bindingRef.get().tradeStatus.setText("到账成功");
			} else {
				bindingRef.get().tradeStatus.setText("到账处理中");
			}
			// For an unfinished cash-out the success date is replaced by an estimated arrival
			// text.
			String receive_time = order.getCashSuccessDate();
			// This check ignores case, like the status label above it.
			if (!IncomeStatus.SUCCESS.name().equalsIgnoreCase(order.getCashStatus())) {
				// Compared exactly: only "D0" gets the two-hour estimate, and any other value gets
				// the next-working-day one.
				if ("D0".equals(order.getSettleType())) {
					receive_time = "预计2小时内到账";
				} else {
					receive_time = "预计下个工作日12点前到账";
				}
			}
			bindingRef.get().tradeReceiveTime.setText(receive_time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onSuccess(String reqNo, String resp) {
		super.onSuccess(reqNo, resp);
		OrderListBean orderBean = null;
		// Only the cash status and success date come from the response; the rest of the order
		// stays as read from the intent.
		orderBean = JsonConverter.fromJson(resp, OrderListBean.class);
		order.setCashStatus(orderBean.getCashStatus());
		order.setCashSuccessDate(orderBean.getCashSuccessDate());
		showOrder(order);

	}
}
