/*
 * Shows the merchant's real-name details and settlement bank card. Name and ID card come from the
 * shop VIP JSON cached in UserInstance, and the bank fields come from the queryOPInfo response.
 * Tapping the change-card button opens ChangeSettleCardActivity for a result. A returned result
 * code of 166 with MerchantInfo JSON refreshes the same bank fields.
 */
package com.peltero.cp.shop.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.R;
import com.peltero.cp.base.ApiUtil2;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.ShopVip;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.ActivityShopCertifyInfoBinding;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.BizUtil;
import com.peltero.cp.utils.JsonConverter;

/**
 * 实名信息页面
 */
@Route(path = "/shop/MTShopCertifyInfoVC")
public class ShopCertifyInfoActivity extends BaseAbActivity {

	private ActivityShopCertifyInfoBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_shop_certify_info);
		setHeadTitle("实名信息");
		loadShopCertifyInfo();
	}

	/**
	 * 加载实名信息
	 */
	private void loadShopCertifyInfo() {
		// preExecute shows the loading view, and both postExecute and postExecuteFail close it.
		HttpUtil.send(ApiUtil2.queryOPInfo(), new YListener() {
			@Override
			public void postExecute(String apiName, String response) {
				closeLoading();
				try {
					// Name and ID come from the locally cached VIP JSON, not from this response;
					// any exception here skips every later field in the try, because it is caught
					// only once at the end.
					ShopVip shopVip = JsonConverter.fromJson(UserInstance.get().getShopVip(), ShopVip.class);
					binding.shopCertifyInfoName.setText(shopVip.getMerchantName());
					binding.shopCertifyInfoIdcard.setText(BizUtil.maskIdcard(shopVip.getIdCardNo()));

					MerchantInfo merchantInfo = JsonConverter.fromJson(response, MerchantInfo.class);
					// A null parse leaves the bank views as they were, while name and ID stay
					// filled.
					if (merchantInfo != null) {
						binding.shopCertifyInfoBankcardNum.setText(BizUtil.maskBankCard(merchantInfo.getSettleBankAccountNo()));
						binding.shopCertifyInfoBankName.setText(merchantInfo.getSettleBankName());
						// The drawable is looked up by a name built from the bank code;
						// getIdentifier returns 0 when no drawable has that name.
						int resId = getResources().getIdentifier(BizUtil.getIconDrawableName(merchantInfo.getBankCode()),
								"drawable", getPackageName());
						Glide.with(getApplicationContext()).load(Integer.valueOf(resId)).into(binding.shopCertifyInfoBankIcon);
					}

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void postExecuteFail(String apiName, Pair<String, String> resultDesc) {
				closeLoading();
				// Shows the server's message from the second value of the pair; the only button
				// dismisses the alert.
				showAlert(resultDesc.second, true, new DialogInterface.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
						dialog.dismiss();
					}
				});
			}

			@Override
			public void preExecute(String apiName) {
				showLoading(true, "");
			}
		});
		// Set right after the request is sent, so the button works before the response arrives and
		// also after a failure.
		binding.shopCertifyInfoChangeSettleCard.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent(ShopCertifyInfoActivity.this, ChangeSettleCardActivity.class);
				intent.putExtra("from_shop_certify_info", "from_shop_certify_info");
				// Started with request code 163, but onActivityResult checks only the result code.
				ShopCertifyInfoActivity.this.startActivityForResult(intent, 163);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is ignored, so any child activity that returns 166 with data updates
		// the bank fields.
		if (resultCode == 166
				&& data != null) {
			String changeSettleCardResult = data.getStringExtra("changeSettleCardResult");
			MerchantInfo merchantInfo = JsonConverter.fromJson(changeSettleCardResult, MerchantInfo.class);
			// Repeats the bank field update from postExecute, using the card data the child
			// activity returned.
			if (merchantInfo != null) {
				binding.shopCertifyInfoBankcardNum.setText(BizUtil.maskBankCard(merchantInfo.getSettleBankAccountNo()));
				binding.shopCertifyInfoBankName.setText(merchantInfo.getSettleBankName());
				int resId = getResources().getIdentifier(BizUtil.getIconDrawableName(merchantInfo.getBankCode()),
						"drawable", getPackageName());
				Glide.with(getApplicationContext()).load(Integer.valueOf(resId)).into(binding.shopCertifyInfoBankIcon);
			}
		}
	}
}
