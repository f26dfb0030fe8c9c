package com.peltero.walletsdk.module.user.contract;

import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.mvp.BaseView;

/**
 * View callbacks for looking up the bank of a card number during certification.
 */
public class CardBinContract {
    /**
     * Only the card-bin result is added to BaseView; no error callback is declared here.
     */
    public interface CardBinView extends BaseView {
        void showCardBin(CardBin cardBin);
    }
}
