/*
 * Finds the member number registered for a phone number. lookupByPhone first checks the input with
 * RegexUtil.isPhone, and only a number that passes is sent to the server. A success response that
 * parses and reports isSuccess reaches the view through onMemberNoFound; any other outcome only
 * hides the dialog or shows a toast.
 */
package com.peltero.walletsdk.module.user.auth;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.RegexUtil;
import com.peltero.walletsdk.module.user.contract.PhoneCheckContract;
import com.peltero.walletsdk.model.user.LoginPreBean;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;

import java.util.TreeMap;

public class PhoneLookupPresenter extends BasePresenter2<PhoneCheckContract.PhoneCheckView> {

    @Override
    protected void init(Context c) {
    }

    @Override
    public void release() {
    }

    public void lookupByPhone(String phone) {
        // A number that fails the check gets a toast and an early return, before preExecute, so no
        // loading dialog appears.
        if (!RegexUtil.isPhone(phone)) {
            ToastUtil.showToast(context, "手机号不合法");
            return;
        }

        TreeMap<String, String> params = new TreeMap<>();
        params.put("phoneNumber", phone);

        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/userregister/getuserbyphone", params), new YListener() {
            @Override
            public void postExecute(String url, String data) {
                getView().hideLoadingDialog();
                LoginPreBean preBean = JsonConverter.fromJson(data, LoginPreBean.class);
                // A null parse or a response with isSuccess false ends silently after the dialog
                // is hidden, so the view only hears about a found member number.
                if (preBean == null || !preBean.isSuccess()) {
                    return;
                }
                getView().onMemberNoFound(preBean.getMemberNo());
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
