/*
 * Declares the callbacks a card-binding view receives when an SMS code is sent and when the bound
 * card comes back.
 */
package com.peltero.walletsdk.module.card.contract;

import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.mvp.BaseView;

public class CardInfoContract {
    public interface CardInfoView extends BaseView {
        void onSmsSent();
        void onCardInfo(CardInfo cardInfo);
    }
}
