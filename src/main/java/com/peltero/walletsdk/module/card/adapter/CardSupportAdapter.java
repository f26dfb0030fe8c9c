/*
 * Binds a list of supported cards to RecyclerView rows, one per entry, showing each CardSupport's
 * bank name and type text. The list is held as it was passed in, so its size and contents at bind
 * time decide what shows.
 */
package com.peltero.walletsdk.module.card.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltero.walletsdk.ResourceIds;
import com.peltero.walletsdk.model.card.CardSupport;

import java.util.List;

/**
 * One row per supported card: the bank and the kind of card.
 */
public class CardSupportAdapter extends RecyclerView.Adapter<CardSupportAdapter.Holder> {
    private final Context context;
    /**
     * Held by reference, not copied, so changes show only once the adapter is notified. It must
     * not be null, since getItemCount reads its size.
     */
    private final List<CardSupport> cards;

    public CardSupportAdapter(Context context, List<CardSupport> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(ResourceIds.layout.item_card_support, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CardSupport card = cards.get(position);
        holder.bankName.setText(card.getBankName());
        holder.cardType.setText(card.getTypeText());
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView bankName;
        TextView cardType;

        Holder(View itemView) {
            super(itemView);
            bankName = (TextView) itemView.findViewById(ResourceIds.id.card_support_bank);
            cardType = (TextView) itemView.findViewById(ResourceIds.id.card_support_type);
        }
    }
}
