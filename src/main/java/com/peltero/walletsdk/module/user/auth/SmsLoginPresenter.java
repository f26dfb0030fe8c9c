/*
 * Logs a user in by SMS in two calls. sendSms asks the server to send a code to the phone, and
 * verifySms submits the phone and code together with device details and two merchant numbers. A
 * verified success response is parsed as UserInfo, saved with its member number in SessionManager,
 * and reported through onLoginSuccess. A failure whose code is WT14112 goes to onSpecialError;
 * other failures show the server message. SmsRegisterPresenter sends the same two requests.
 */
package com.peltero.walletsdk.module.user.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.controller.WalletFlowController;
import com.peltero.walletsdk.model.base.BaseModel;
import com.peltero.walletsdk.model.user.UserInfo;
import com.peltero.walletsdk.module.user.contract.RegisterContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.DeviceInfo;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;

import java.util.TreeMap;

public class SmsLoginPresenter extends BasePresenter2<RegisterContract.RegisterView> {

    @Override
    protected void init(Context c) {
    }

    @Override
    public void release() {

    }

    public void sendSms(String phone) {
        // TextUtils.isEmpty is true for both null and "", so either case gets a toast and no
        // request is sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(context, "手机号码为空");
            return;
        }

        TreeMap<String, String> params = new TreeMap<>();
        params.put("phoneNumber", phone);
        params.put("versionId", "1.0");

        HttpUtil.send(RequestSigner.buildRequest("/rest/v2.0/mt-wallet/user-register/sendloginandregistersms", params), new YListener() {
            @Override
            public void postExecute(String url, String data) {
                getView().hideLoadingDialog();
                BaseModel preBean = JsonConverter.fromJson(data, BaseModel.class);
                // An unparseable or unsuccessful response is dropped silently, so onSmsSent is
                // only called when the server reports success.
                if (preBean == null || !preBean.isSuccess()) {
                    return;
                }
                getView().onSmsSent();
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

    public void verifySms(String phone, String smsCode) {
        // Both values must be non-empty; if either is missing, the whole call is rejected before
        // any request.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast(context, "手机号或验证码为空");
            return;
        }

        TreeMap<String, String> params = new TreeMap<>();
        params.put("phoneNumber", phone);
        params.put("smsCode", smsCode);
        // Device details are read fresh on each call rather than cached in the presenter.
        params.put("imei", DeviceInfo.getImei(context));
        params.put("brand", DeviceInfo.getBrand());
        params.put("model", DeviceInfo.getModel());
        params.put("osVersion", DeviceInfo.getOsVersion());
        params.put("versionId", "1.0");
        // The two merchant numbers are read from the WalletFlowController singleton at call time:
        // getLinkArgument2 fills parentMerchantNo and getLinkArgument1 fills merchantNo.
        params.put("parentMerchantNo", WalletFlowController.getInstance().getLinkArgument2());
        params.put("merchantNo", WalletFlowController.getInstance().getLinkArgument1());
        params.put("source", "MIKA");

        HttpUtil.send(RequestSigner.buildRequest("/rest/v2.0/mt-wallet/user-register/verifyloginandregistersms", params), new YListener() {
            @Override
            public void postExecute(String url, String data) {
                getView().hideLoadingDialog();
                UserInfo user = JsonConverter.fromJson(data, UserInfo.class);
                if (user == null || !user.isSuccess()) {
                    return;
                }

                // The user and member number are saved before the view is notified, so code run
                // from onLoginSuccess already finds the new session.
                SessionManager.getInstance().saveUser(user);
                SessionManager.getInstance().saveMemberNo(user.getMemberNo());
                getView().onLoginSuccess();
            }

            @Override
            public void postExecuteFail(String url, Pair<String, String> data) {
                getView().hideLoadingDialog();
                // A null failure pair ends the callback after the dialog is hidden, so neither
                // branch below runs.
                if (data == null) {
                    return;
                }
                // The constant is compared first, so a null code is simply not equal and falls
                // through to the toast.
                if ("WT14112".equals(data.first)) {
                    getView().onSpecialError();
                } else {
                    ToastUtil.showToast(context, data.second);
                }
            }

            @Override
            public void preExecute(String url) {
                getView().showLoadingDialog();
            }
        });
    }
}
