/*
 * Keeps an insertion-ordered list of values for each key. YopClient.post walks keySet and get to
 * copy file parameters.
 */
package com.calmeto.sdk.util.yop.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map whose keys keep every value added under them, in order.
 */
public class MulValueMap<V> {
    private final Map<String, List<V>> map = new LinkedHashMap<>();

    public void add(String key, V value) {
        List<V> values = map.get(key);
        // The first add for a key creates its list. Duplicate values are kept, so adding "a" twice
        // gives ["a", "a"].
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        }
        values.add(value);
    }

    /**
     * Returns the live list, or null for a key never added.
     */
    public List<V> get(String key) {
        return map.get(key);
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }
}
