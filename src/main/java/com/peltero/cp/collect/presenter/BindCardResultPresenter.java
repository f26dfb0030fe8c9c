/*
 * Shows the outcome of a completed card binding and leads the user onward. The constructor reads
 * the bound card from the intent extra "bindCardBean" and shows a message made of a fixed string,
 * the bank name and the card type. It also wires the complete button to goNext. goNext forwards
 * the same bean to the deal screen, the VIP purchase screen or the card list, chosen by the
 * UserInstance flags.
 */
package com.peltero.cp.collect.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.cp.AppResources;
import com.peltero.cp.base.BasePresenter;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.collect.model.BindcardAuthBean;
import com.peltero.cp.collect.model.CardTypeEnum;
import com.peltero.cp.collect.ui.BindCardResultActivity;
import com.peltero.cp.databinding.ActivityBindcardResultBinding;

import java.lang.ref.WeakReference;

public class BindCardResultPresenter extends BasePresenter {

    private WeakReference<BindCardResultActivity> activityRef;

    private WeakReference<ActivityBindcardResultBinding> bindingRef;

    /**
     * Set in showBindResult and forwarded by goNext. It stays null when the intent has no extras.
     */
    private BindcardAuthBean bindCardBean;

    public BindCardResultPresenter(BindCardResultActivity activity, ActivityBindcardResultBinding binding) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        bindingRef = new WeakReference<>(binding);
        bindResultListener();
        // showBindResult runs in the constructor, before any button press can reach goNext, so
        // bindCardBean is already loaded by then.
        showBindResult();
    }

    private void bindResultListener() {
        if(activityRef.get() != null) {
            this.bindingRef.get().bindcardBtnComplete.setOnClickListener(new View.OnClickListener(){

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    goNext();
                }
            });
        }
    }

    private void showBindResult() {
        Intent intent = activityRef.get().getIntent();
        if(intent != null) {
            Bundle bundle = intent.getExtras();
            if(bundle != null) {
                bindCardBean = (BindcardAuthBean) bundle.getSerializable("bindCardBean");
                String cardTypeDesp = "";
                // A card type that is not a CardTypeEnum constant makes valueOf throw
                // IllegalArgumentException. That is caught, and the description stays empty.
                try {
                    if(bindCardBean != null && bindCardBean.getCardType() != null) {
                        CardTypeEnum cardType = CardTypeEnum.valueOf(bindCardBean.getCardType());
                        cardTypeDesp = cardType.getDesp();
                    }
                } catch (IllegalArgumentException e){
                    e.printStackTrace();
                }

                bindingRef.get().bindcardTvStatus.setText(
                        activityRef.get().getResources().getString(AppResources.StringRes2.bindcard_complete_added) +
                        (bindCardBean != null ? bindCardBean.getBankName() : "") + cardTypeDesp);
            }
        }

    }

    public void goNext(){
        if(this.activityRef.get() != null) {
            // Withdraw takes priority over VIP, and with neither flag set the user returns to the
            // card list.
            String path = "/collect/BindCardListVC";
            if(UserInstance.gotoWithDraw) {
                path = "/collect/DealVC";
            } else if(UserInstance.gotoVipBuy) {
                path = "/vip/OpenVIPVC";
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("bindCardBean", bindCardBean);
            // CLEAR_TOP together with SINGLE_TOP returns to an existing instance of the target
            // screen, which receives the new bean, instead of stacking a copy on top.
            build(path).with(bundle).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(activityRef.get());
            activityRef.get().finish();

        }
    }

}
