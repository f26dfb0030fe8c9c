/*
 * Declares the single callback through which a view receives the member's bound cards.
 */
package com.peltero.walletsdk.module.card.contract;

import com.peltero.walletsdk.model.card.CardInfo;
import com.peltero.walletsdk.mvp.BaseView;

import java.util.List;

public class CardListContract {
    public interface CardListView extends BaseView {
        void showCardList(List<CardInfo> cardInfoList);
    }
}
