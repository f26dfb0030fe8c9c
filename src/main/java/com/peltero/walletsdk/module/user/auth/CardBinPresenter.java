/*
 * Looks up the card information the server holds for a card number and passes it to the view.
 * queryCardBin builds a one-entry parameter map, hands it to RequestSigner.buildRequest with the
 * query path, and sends it through HttpUtil. The YListener callbacks show a loading dialog in
 * preExecute and hide it on both the success and the failure path.
 */
package com.peltero.walletsdk.module.user.auth;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.module.user.contract.CardBinContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;
import com.peltero.walletsdk.util.WalletFormatter;

import java.util.TreeMap;

/**
 * Keeps no state of its own, and init and release are empty, so each queryCardBin call stands
 * alone.
 */
public class CardBinPresenter extends BasePresenter2<CardBinContract.CardBinView> {

    @Override
    protected void init(Context c) {
    }

    @Override
    public void release() {
    }

    public void queryCardBin(String cardNo) {
        // A TreeMap iterates its keys in sorted order, so RequestSigner.buildRequest sees the
        // parameters in a fixed order whatever order they were put in.
        TreeMap<String, String> params = new TreeMap<>();
        // The number goes through WalletFormatter.stripSpaces instead of being sent exactly as
        // typed.
        params.put("bankCardNo", WalletFormatter.stripSpaces(cardNo));

        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/bind-card/querySupportCardBinInfo", params), new YListener() {
            @Override
            public void postExecute(String url, String data) {
                getView().hideLoadingDialog();
                CardBin bin = JsonConverter.fromJson(data, CardBin.class);
                // If the response does not parse to a CardBin, the dialog is hidden and nothing
                // else happens; the user gets no message.
                if (bin != null) {
                    getView().showCardBin(bin);
                }
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> data) {
                getView().hideLoadingDialog();
                // Only the second element of the failure pair is used here, as the toast text.
                ToastUtil.showToast(context, data.second);
            }

            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }
        });
    }

}
