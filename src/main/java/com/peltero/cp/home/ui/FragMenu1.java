/*
 * Shows the first home menu page, with four tiles that each lead to another screen by route path.
 * Three tiles navigate at once; two of these pass a web address as JSON under the H5_ADDRESS key.
 * The card tile first checks the access token, then asks the server for shop info and picks a page
 * or a toast from the reply.
 */
package com.peltero.cp.home.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltero.cp.AppResources;
import com.peltero.cp.base.ApiUtil;
import com.peltero.cp.base.BaseFrag;
import com.peltero.cp.base.WebAddressUtil;
import com.peltero.cp.base.bean.UserInstance;
import com.peltero.cp.databinding.HomeFragMenu1Binding;
import com.peltero.cp.home.model.ShopInfo;
import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.cp.utils.NoDoubleOnClickListener;
import com.peltero.cp.utils.StringUtil;

public class FragMenu1 extends BaseFrag {

    private HomeFragMenu1Binding binding;
    private ShopInfo shopInfo;

    private void bindListeners() {

        binding.fragHomeCollect.setOnClickListener(new NoDoubleOnClickListener() {
            @Override
            public void noDobleOnClick(View v) {
                navigation(build("/collect/DealVC"));
            }
        });

        binding.fragHomeInvite.setOnClickListener(new NoDoubleOnClickListener() {
            @Override
            public void noDobleOnClick(View v) {
                // The address object goes through JsonConverter.toJson, so it travels as a string
                // extra under H5_ADDRESS.
                navigation(build("/webVerify/MTWebviewVC").withString("H5_ADDRESS",
                        JsonConverter.toJson(WebAddressUtil.getInviteHome())));
            }
        });
        binding.fragHomeActivity.setOnClickListener(new NoDoubleOnClickListener() {
            @Override
            public void noDobleOnClick(View v) {
                navigation(build("/webact/MTWebviewVC").withString("H5_ADDRESS",
                        JsonConverter.toJson(WebAddressUtil.getActivityHome())));
            }
        });

        binding.fragHomeApplyCard.setOnClickListener(new NoDoubleOnClickListener() {
            @Override
            public void noDobleOnClick(View v) {
                applyCard();
            }
        });
    }

    /**
     * Without an access token the user goes to the login route and no request is sent. With one, a
     * loading indicator is shown and is closed in both the success and the failure callback.
     */
    private void applyCard() {
        if (!isAccessTokenEmpty()) {
            showLoading(true, "");
            HttpUtil.send(ApiUtil.queryShopInfo(), new YListener() {
                @Override
                public void preExecute(String uri) {
                }

                @Override
                public void postExecute(String uri, String result) {
                    closeLoading();
                    try {
                        shopInfo = JsonConverter.fromJson(result, ShopInfo.class);
                        // A null parse result shows nothing further once the loader has closed.
                        if (shopInfo != null) {
                            // Double.valueOf throws on a null or non-numeric parentOpenVip; the
                            // catch only prints the trace, so the user gets no message. Example:
                            // "1" with a non-empty expiry time opens the apply-card page, "1" with
                            // an empty one shows the VIP-only toast, and "0" shows the coming-soon
                            // toast.
                            if (Double.valueOf(shopInfo.getParentOpenVip()) > 0) {
                                if (shopInfo.getVipExpireTime() != null && !TextUtils.isEmpty(shopInfo.getVipExpireTime())) {
                                    String data = JsonConverter.toJson(WebAddressUtil.getApplyCard());
                                    navigation(build("/webact/MTStaticWebVC").withString("H5_ADDRESS", data));
                                } else {
                                    showToast("此功能仅提供VIP用户");
                                }
                            } else {
                                showToast("敬请期待");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void postExecuteFail(String uri, Pair<String, String> response) {
                    closeLoading();
                    // On failure, the second element of the response pair is shown as the alert
                    // text.
                    showAlert(response.second, true, null);
                }
            });

        } else {
            navigation("/user/LoginVC");
        }
    }

    /**
     * True when the current user's access token is empty by StringUtil.isEmpty. applyCard uses it
     * to choose between the login route and the shop query.
     */
    public boolean isAccessTokenEmpty() {
        return StringUtil.isEmpty(UserInstance.get().getUserInfo().getAccessToken());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private LayoutInflater inflater;
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // bindListeners reads the binding field assigned here, so it must run after inflation.
        binding = DataBindingUtil.inflate(inflater, AppResources.LayoutRes.home_frag_menu1, container, false);
        root = binding.getRoot();
        bindListeners();
        return root;
    }

}
