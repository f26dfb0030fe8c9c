/*
 * Checks a typed card number with the server and reports either its bin info or that binding is
 * required. A single call to checkBindStatus sends the card number, with spaces stripped, together
 * with the session's member number. On failure, one specific error code goes to onBindRequired and
 * any other code becomes a toast.
 */
package com.peltero.walletsdk.module.card.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.module.card.contract.BindContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;
import com.peltero.walletsdk.util.WalletFormatter;

import java.util.TreeMap;

public class CardBinPresenter extends BasePresenter2<BindContract.BindView> {
    @Override
    protected void onAttach(Context context) {

    }

    public void checkBindStatus(String cardNo) {
        TreeMap<String, String> params = new TreeMap<>();
        // Spaces are removed before sending, so formatted input reaches the server in the same
        // form as unformatted input.
        params.put("bankCardNo", WalletFormatter.stripSpaces(cardNo));
        params.put("memberNo", SessionManager.getInstance().getMemberNo());
        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/bindcard/checkbindstatusandgetbininfo", params), new YListener() {
            @Override
            public void preExecute(String requestTag) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String requestTag, String result) {
                getView().hideLoadingDialog();
                CardBin cardBin = JsonConverter.fromJson(result, CardBin.class);
                if (cardBin != null) {
                    getView().showBinInfo(cardBin);
                }
            }

            @Override
            public void postExecuteFail(String requestTag, Pair<String, String> msg) {
                getView().hideLoadingDialog();
                // Only this exact code reaches onBindRequired. A null msg closes the dialog with
                // no feedback at all, unlike the other presenters, which read msg.second without a
                // check.
                if (msg != null && "WT14902".equals(msg.first)) {
                    getView().onBindRequired();
                } else if (msg != null) {
                    ToastUtil.showToast(context, msg.second);
                }
            }
        });
    }

    @Override
    public void onDetach() {

    }
}
