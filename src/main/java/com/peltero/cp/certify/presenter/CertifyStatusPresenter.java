/*
 * Drives the certification status screen. It provides a confirm button that returns to the tab bar
 * and an underlined link into the wallet-opening flow. The link is shown or hidden from the cached
 * merchant info when the presenter is built, and it is left at its layout default when opStatus is
 * empty. Both listeners are attached in the constructor, so the binding must be ready by then.
 */
package com.peltero.cp.certify.presenter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.MerchantInfo;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.certify.ui.CertifyStatusActivity;
import com.peltero.cp.databinding.ActivityCertifyStatusBinding;
import com.peltero.cp.utils.StringUtil;

import java.lang.ref.WeakReference;

public class CertifyStatusPresenter extends BasePresenter implements View.OnClickListener  {

    private WeakReference<CertifyStatusActivity> activityRef;
    private WeakReference<ActivityCertifyStatusBinding> bindingRef;
    private boolean showWalletEntry;

    public CertifyStatusPresenter(CertifyStatusActivity activity, ActivityCertifyStatusBinding binding,boolean showEntry) {
        super(activity);
        this.activityRef = new WeakReference<>(activity);
        this.bindingRef = new WeakReference<ActivityCertifyStatusBinding>(binding);
        this.showWalletEntry = showEntry;
        bindViews();
        refreshWalletButton();
    }

    private void bindViews() {
        // Binding is skipped if the activity has already been released.
        if(activityRef.get() != null) {
            bindingRef.get().cerBtnConfirm.setOnClickListener(this);
            // setFlags replaces the whole paint flag set with the underline flag, so any other
            // flags previously on the paint are dropped.
            bindingRef.get().cerOpenWallet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            bindingRef.get().cerOpenWallet.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Passes the click to the VdsAgent instrumentation hook before navigating.
                    VdsAgent.onClick(this, v);
                    navigation(build("/invite/walletPre").withString("wallet_cmd","wallet_cmd_open"));
                }
            });
        }
    }

    private void refreshWalletButton() {
        if (activityRef.get() != null) {
            MerchantInfo merchantInfo = UserInstance.get().getMerchantInfo();
            // With an empty opStatus, nothing changes and the link keeps its layout visibility.
            if (StringUtil.isNotEmpty(merchantInfo.getOpStatus())) {
                // relateWallet is parsed as a number. For example, "0" or "0.0" shows the link and
                // "1" hides it. Non-numeric text makes Double.valueOf throw NumberFormatException.
                double wallet = Double.valueOf(merchantInfo.getRelateWallet()).doubleValue();
                if (wallet == 0) {
                    bindingRef.get().cerOpenWallet.setVisibility(View.VISIBLE);
                }else{
                    bindingRef.get().cerOpenWallet.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // CLEAR_TOP removes activities stacked above an existing tab bar instance, and NEW_TASK is
        // combined with it. This screen is then finished as well.
        build("/app/CloudTabbarVC").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        finish();
    }
}
