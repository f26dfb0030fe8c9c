/*
 * Runs a certification step in up to three server calls. createCert sends parameters built by the
 * caller, stores the returned ValidPswResult and tells the view through onCertCreated. resendCert
 * asks again for the stored business number, and confirmCert submits the SMS code with it. The
 * validPswResult field links the calls: both later calls read its bizNo, so a createCert success
 * response must come first, or they send an empty bizNo. On a confirm success response the session
 * member status may be updated, a card update is broadcast, and the view is told onCertConfirmed.
 */
package com.peltero.walletsdk.module.user.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.manager.BroadcastManager;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.model.setting.ValidPswResult;
import com.peltero.walletsdk.model.user.UserVerfyBean;
import com.peltero.walletsdk.module.user.contract.VerifyContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;

import java.util.TreeMap;

public class CardCertPresenter extends BasePresenter2<VerifyContract.VerifyView> {
    /**
     * Null until a createCert or resendCert success response parses, then replaced by each later
     * one, so it always holds the newest bizNo.
     */
    private ValidPswResult validPswResult;

    @Override
    protected void init(Context c) {
    }

    @Override
    public void release() {
    }

    public void confirmCert(String msgPwd) {
        TreeMap<String, String> params = new TreeMap<>();

        // Reads the member number from the session user, so a user must already be saved in
        // SessionManager before this call.
        params.put("memberNo", SessionManager.getInstance().getUserInfo().getMemberNo());
        // Falls back to an empty string when no create or resend response has been stored yet.
        params.put("bizNo", validPswResult == null ? "" : validPswResult.getBizNo());
        params.put("smsCode", msgPwd);
        params.put("versionId", "1.0");

        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/cert/confirm-cert-info", params), new YListener() {
            @Override
            public void postExecute(String url, String data) {
                getView().hideLoadingDialog();

                UserVerfyBean bean = JsonConverter.fromJson(data, UserVerfyBean.class);
                // The session status is only overwritten when the response has a non-empty
                // memberStatus. The same user object is then saved back, so the change is stored
                // as well as held in memory.
                if (bean != null && !TextUtils.isEmpty(bean.getMemberStatus())) {
                    SessionManager.getInstance().getUserInfo().setMemberStatus(bean.getMemberStatus());
                    SessionManager.getInstance().saveUser(SessionManager.getInstance().getUserInfo());
                }
                // Runs on every success response, even when parsing failed or the status was left
                // as it was. The cast gives the null argument the CardInfo type.
                BroadcastManager.getInstance().sendCardUpdate(context, (CardInfo) null);
                getView().onCertConfirmed();
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> data) {
                getView().hideLoadingDialog();
                ToastUtil.showToast(context, data.second);
            }

            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }
        });
    }

    /**
     * Takes a raw TreeMap from the caller and sends it as given. A null or empty map returns
     * before any request, with no dialog and no toast.
     */
    public void createCert(TreeMap params) {
        if (params == null || params.isEmpty()) {
            return;
        }

        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/cert/create-cert-info", params), new YListener() {
            @Override
            public void postExecute(String url, String data) {
                getView().hideLoadingDialog();
                ValidPswResult result = JsonConverter.fromJson(data, ValidPswResult.class);
                if (result != null) {
                    // Storing the result here is what gives confirmCert and resendCert a bizNo to
                    // send.
                    validPswResult = result;
                    getView().onCertCreated();
                }
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> data) {
                getView().hideLoadingDialog();
                ToastUtil.showToast(context, data.second);
            }

            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }
        });
    }

    /**
     * Returns the latest stored result, or null if neither createCert nor resendCert has
     * succeeded.
     */
    public ValidPswResult getValidPswResult() {
        return validPswResult;
    }

    /**
     * Builds its parameters from the session member number and the stored bizNo rather than taking
     * them from the caller, unlike createCert.
     */
    public void resendCert() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("memberNo", SessionManager.getInstance().getUserInfo().getMemberNo());
        params.put("bizNo", validPswResult == null ? "" : validPswResult.getBizNo());
        params.put("versionId", "1.0");

        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/cert/again-cert-info", params), new YListener() {
            @Override
            public void postExecute(String url, String data) {
                getView().hideLoadingDialog();
                ValidPswResult result = JsonConverter.fromJson(data, ValidPswResult.class);
                if (result != null) {
                    validPswResult = result;
                    // Reports through the same onCertCreated callback as createCert, so the view
                    // handles a resent code like a first one.
                    getView().onCertCreated();
                }
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> data) {
                getView().hideLoadingDialog();
                ToastUtil.showToast(context, data.second);
            }

            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }
        });
    }
}
