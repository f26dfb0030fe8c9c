/*
 * Fetches the list of supported bank cards through one signed request and hands it to the view's
 * showSupportCards. Parse failures give no feedback, and request failures show msg.second as a
 * toast.
 */
package com.peltero.walletsdk.module.card.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.model.card.CardSupportList;
import com.peltero.walletsdk.module.card.contract.CardSupportContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;

import java.util.TreeMap;

public class CardSupportPresenter extends BasePresenter2<CardSupportContract.CardSupportView> {
    @Override
    protected void onAttach(Context context) {

    }

    public void querySupportCards() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("versionId", "1.0");
        // The key is spelled "bussType", unlike "businessType" in CardListPresenter, and the value
        // "PAY" is sent as is.
        params.put("bussType", "PAY");
        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-cardaccount/card-support/query-support-card", params), new YListener() {
            @Override
            public void preExecute(String requestTag) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String requestTag, String result) {
                getView().hideLoadingDialog();
                CardSupportList cardSupportList = JsonConverter.fromJson(result, CardSupportList.class);
                // When parsing fails the dialog closes and the view receives nothing, so
                // CardSupportActivity stays empty.
                if (cardSupportList != null) {
                    getView().showSupportCards(cardSupportList.getSupportCardInfos());
                }
            }

            @Override
            public void postExecuteFail(String requestTag, Pair<String, String> msg) {
                getView().hideLoadingDialog();
                ToastUtil.showToast(context, msg.second);
            }
        });
    }

    @Override
    public void onDetach() {

    }
}
