/*
 * Shows the filtered card list plus a trailing add row in a RecyclerView. Cards pass through shows
 * in both setCards and addCard, so the held list is already filtered and positions map straight
 * onto it. The last position, cards.size(), is always the add row. Clicks go to one
 * OnCardClickListener, which tells the add row from a card by a null card.
 */
package com.peltero.walletsdk.module.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.model.card.CardInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound cards, one row each, then an "add card" row. With hideCredit, credit cards are left
 * out.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.Holder> {
    private static final int TYPE_CARD = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final boolean hideCredit;
    /**
     * The adapter's own list. Cards are copied in one by one, so later changes to the caller's
     * list show only after another setCards.
     */
    private final List<CardInfo> cards = new ArrayList<>();
    private OnCardClickListener onCardClickListener;

    public CardListAdapter(Context context, List<CardInfo> cards, boolean hideCredit) {
        this.context = context;
        this.hideCredit = hideCredit;
        // Goes through setCards so that the constructor applies the same filter. A null list gives
        // only the add row.
        setCards(cards);
    }

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    public void setCards(List<CardInfo> cards) {
        this.cards.clear();
        if (cards != null) {
            for (CardInfo card : cards) {
                if (shows(card)) {
                    this.cards.add(card);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void addCard(CardInfo card) {
        if (shows(card)) {
            cards.add(card);
            // A filtered-out card leaves both the list and the view untouched.
            notifyDataSetChanged();
        }
    }

    private boolean shows(CardInfo card) {
        return !(hideCredit && "CREDIT".equals(card.getCardType()));
    }

    @Override
    public int getItemCount() {
        // One more than the card count for the add row, so an empty list still shows 1 item.
        return cards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 2 cards, positions 0 and 1 are cards and position 2 is the add row.
        return position < cards.size() ? TYPE_CARD : TYPE_ADD;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CARD ? ResourceIds.layout.item_wallet_card : ResourceIds.layout.item_wallet_card_add;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Null marks the add row, which keeps its layout's own texts.
        final CardInfo card = position < cards.size() ? cards.get(position) : null;
        if (card != null) {
            holder.bankName.setText(card.getBankName());
            holder.cardNo.setText(card.getBankCardNo() + " " + ("CREDIT".equals(card.getCardType()) ? "信用卡" : "储蓄卡"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, clicks do nothing.
                if (onCardClickListener == null) {
                    return;
                }
                if (card == null) {
                    onCardClickListener.onAddCardClick();
                } else {
                    onCardClickListener.onCardSelected(card);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView bankName;
        TextView cardNo;

        Holder(View itemView) {
            super(itemView);
            bankName = (TextView) itemView.findViewById(ResourceIds.id.wallet_card_bank);
            cardNo = (TextView) itemView.findViewById(ResourceIds.id.wallet_card_no);
        }
    }

    public interface OnCardClickListener {
        void onAddCardClick();

        void onCardSelected(CardInfo info);
    }
}
