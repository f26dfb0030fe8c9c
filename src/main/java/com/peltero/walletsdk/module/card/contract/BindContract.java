/*
 * Declares the callbacks a card-number check delivers: card bin details, or a signal that binding
 * is required.
 */
package com.peltero.walletsdk.module.card.contract;

import com.peltero.walletsdk.model.card.CardBin;
import com.peltero.walletsdk.mvp.BaseView;

public class BindContract {
    public interface BindView extends BaseView {
        void showBinInfo(CardBin cardBin);

        void onBindRequired();
    }
}
