/*
 * Shows the QR code payment collection screen and hands its binding to QRCodeGatheringPresenter.
 * The activity itself keeps no logic: it forwards activity results and permission results to the
 * presenter, so those flows are handled there.
 */
package com.peltero.cp.shop.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltero.cp.R;
import com.peltero.cp.base.BaseAbActivity;
import com.peltero.cp.databinding.ActivityQrcodeGatheringBinding;
import com.peltero.cp.shop.presenter.QRCodeGatheringPresenter;

@Route(path = "/shop/QRCodeCollectVC")
public class QRCodeGatheringActivity extends BaseAbActivity {

	private ActivityQrcodeGatheringBinding binding;
	private QRCodeGatheringPresenter presenter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is forwarded without filtering, and the presenter decides which request
		// codes matter.
		presenter.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode_gathering);
		// The presenter is created before the title is set, and it must exist before any forwarded
		// result arrives.
		this.presenter = new QRCodeGatheringPresenter(this, binding);
		setHeadTitle("二维码收款");
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Permission answers go to the presenter, which is where the permission requests are
		// handled.
		presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
