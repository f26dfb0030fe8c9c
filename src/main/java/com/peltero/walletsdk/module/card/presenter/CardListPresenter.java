/*
 * Fetches the member's bound cards through one signed request and passes the list to the view. A
 * response that cannot be parsed becomes a toast from a string resource instead of a view
 * callback.
 */
package com.peltero.walletsdk.module.card.presenter;

import android.content.Context;
import android.util.Pair;

import com.peltero.cp.network.HttpUtil;
import com.peltero.cp.network.YListener;
import com.peltero.cp.utils.JsonConverter;
import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.manager.SessionManager;
import com.peltero.walletsdk.model.card.CardListBean;
import com.peltero.walletsdk.module.card.contract.CardListContract;
import com.peltero.walletsdk.mvp.BasePresenter2;
import com.peltero.walletsdk.util.RequestSigner;
import com.peltero.walletsdk.util.ToastUtil;

import java.util.TreeMap;

public class CardListPresenter extends BasePresenter2<CardListContract.CardListView> {
    @Override
    protected void onAttach(Context context) {

    }

    public void queryBindCards() {
        TreeMap<String, String> params = new TreeMap<>();
        // The member number is taken from the session's user info; CardBinPresenter instead reads
        // it from SessionManager.getMemberNo().
        params.put("memberNo", SessionManager.getInstance().getUserInfo().getMemberNo());
        params.put("versionId", "1.0");
        // The query is scoped to the "RECHARGE" business type, so the server's filtering decides
        // which cards appear.
        params.put("businessType", "RECHARGE");
        HttpUtil.send(RequestSigner.buildRequest("/rest/v1.0/mt-wallet/bindcard/batch-query-bind-card", params), new YListener() {
            @Override
            public void preExecute(String requestTag) {
                getView().showLoadingDialog();
            }

            @Override
            public void postExecute(String requestTag, String result) {
                getView().hideLoadingDialog();
                CardListBean cardListBean = JsonConverter.fromJson(result, CardListBean.class);

                if (cardListBean == null) {
                    ToastUtil.showToast(context, context.getResources().getString(ResourceIds.string.get_bank_list_failed));
                } else {
                    // The list may itself be null. CardListActivity forwards it straight to
                    // adapter.setCards.
                    getView().showCardList(cardListBean.getBindCardInfoDTOList());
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
