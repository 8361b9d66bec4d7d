package com.ft.common.net;

import java.util.LinkedHashMap;

/**
 * Request parameter map; keeps insertion order so the JSON body (part of the cache key) is stable.
 */
public class RequestHashMap<K, V> extends LinkedHashMap<K, V> {

    public RequestHashMap() {
        super();
    }

    public RequestHashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
