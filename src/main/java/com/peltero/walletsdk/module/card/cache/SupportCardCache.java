/*
 * Groups CardSupport entries into lists keyed by a string, creating a list the first time a key is
 * seen.
 */
package com.peltero.walletsdk.module.card.cache;

import com.peltero.walletsdk.model.card.CardSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SupportCardCache {
    private Map<String, List<CardSupport>> supportCards = new HashMap<>();

    /**
     * Returns null for an unknown key. The returned list is the cached one itself, so any change a
     * caller makes to it changes the cache.
     */
    public List<CardSupport> getCards(String bank) {
        return supportCards.get(bank);
    }

    /**
     * HashMap's keySet is a live view of the map with no defined order.
     */
    public Set<String> getKeys() {
        return supportCards.keySet();
    }

    public void addCard(String key, CardSupport cardSupport) {
        if (supportCards.containsKey(key)) {
            supportCards.get(key).add(cardSupport);
        } else {
            List<CardSupport> cards = new ArrayList<>();
            cards.add(cardSupport);
            supportCards.put(key, cards);
        }
    }
}
