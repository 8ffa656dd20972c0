/*
 * Adapts a HashMap to the Dictionary API, with each method forwarding directly to the
 * unsynchronized map, so null keys and values are accepted in the same way that HashMap accepts
 * them.
 */
package com.solvato.sampledecks;

import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;

public final class MapDictionary extends Dictionary {
    private HashMap map = new HashMap();

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * The enumerations wrap live iterators over the map's views; changing the map while
     * enumerating makes the next step throw ConcurrentModificationException.
     */
    public Enumeration keys() {
        return Collections.enumeration(map.keySet());
    }

    public Enumeration elements() {
        return Collections.enumeration(map.values());
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public Object remove(Object key) {
        return map.remove(key);
    }
}
