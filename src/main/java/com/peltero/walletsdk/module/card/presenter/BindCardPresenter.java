/*
 * Drives card binding as a sequence of signed HTTP calls. createOrder starts the process and
 * stores the server's ValidPswResult in bindResult. sendSms and confirmSms both read the bizNo
 * from that stored result. Calling either of them before createOrder succeeds sends an empty
 * bizNo. Each request shows the view's loading dialog in preExecute and hides it in both the
 * success and failure callbacks. Failures are shown as a toast of msg.second.
 */
package com.peltero.walletsdk.module.card.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.module.card.contract.CardInfoContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;

import java.util.TreeMap;

public class BindCardPresenter extends BasePresenter2<CardInfoContract.CardInfoView> {

    /**
     * Shared state between the three calls; it is replaced by each successful createOrder or
     * sendSms.
     */
    private ValidPswResult bindResult;

    @Override
    protected void onAttach(Context context) {

    }

    public void createOrder(TreeMap params) {
        // A null or empty map sends nothing and gives the view no callback.
        if (params == null || params.isEmpty()) {
            return;
        }
        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/bindcard/createorder", params), new YListener() {
            @Override
            public void preExecute(String requestTag) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String requestTag, String result) {
                getView().hideLoadingDialog();
                // If the response does not parse, the dialog closes but onSmsSent is not called
                // and bindResult keeps its previous value.
                ValidPswResult validPswResult = JsonConverter.fromJson(result, ValidPswResult.class);
                if (validPswResult != null) {
                    bindResult = validPswResult;
                    getView().onSmsSent();
                }
            }
            @Override
            public void postExecuteFail(String requestTag, Pair<String, String> msg) {
                getView().hideLoadingDialog();
                ToastUtil.showToast(context, msg.second);
            }
        });
    }

    public ValidPswResult getBindResult() {
        return bindResult;
    }

    /**
     * Works on the caller's map itself. memberNo, bizNo and versionId are written into it and
     * overwrite any entries already there under those keys.
     */
    public void confirmSms(TreeMap<String, String> params) {
        if (params == null) {
            return;
        }
        params.put("memberNo", SessionManager.getInstance().getUserInfo().getMemberNo());
        // Before any successful order, bizNo goes out as an empty string.
        params.put("bizNo", bindResult == null ? "" : bindResult.getBizNo());
        params.put("versionId", "1.0");

        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/bindcard/confirmsms", params), new YListener() {
            @Override
            public void preExecute(String requestTag) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String requestTag, String result) {
                getView().hideLoadingDialog();
                // A response that does not parse as CardInfo produces no callback.
                CardInfo cardInfo = JsonConverter.fromJson(result, CardInfo.class);
                if (cardInfo != null) {
                    getView().onCardInfo(cardInfo);
                }
            }

            @Override
            public void postExecuteFail(String requestTag, Pair<String, String> msg) {
                getView().hideLoadingDialog();
                ToastUtil.showToast(context, msg.second);
            }
        });
    }

    public void sendSms() {
        // Unlike confirmSms, builds its own map, so only these three fields are sent.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", SessionManager.getInstance().getUserInfo().getMemberNo());
        params.put("bizNo", bindResult == null ? "" : bindResult.getBizNo());
        params.put("versionId", "1.0");

        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/bindcard/sendsms", params), new YListener() {
            @Override
            public void preExecute(String requestTag) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String requestTag, String result) {
                getView().hideLoadingDialog();
                ValidPswResult validPswResult = JsonConverter.fromJson(result, ValidPswResult.class);
                if (validPswResult != null) {
                    // The newer result replaces the one from createOrder, so a later confirmSms
                    // uses its bizNo.
                    bindResult = validPswResult;
                    getView().onSmsSent();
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
