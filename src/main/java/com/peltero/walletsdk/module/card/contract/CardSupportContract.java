/*
 * Declares the single callback through which a view receives the list of supported cards.
 */
package com.peltero.walletsdk.module.card.contract;

import com.peltero.walletsdk.model.card.CardSupport;
import com.peltero.walletsdk.mvp.BaseView;

import java.util.List;

public class CardSupportContract {
    public interface CardSupportView extends BaseView {
        void showSupportCards(List<CardSupport> cardSupports);
    }
}
