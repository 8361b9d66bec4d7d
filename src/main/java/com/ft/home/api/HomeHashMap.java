package com.ft.home.api;

import com.ft.common.net.RequestHashMap;

/**
 * Request body map of HomeParams; the same insertion-ordered map as RequestParams uses.
 */
public class HomeHashMap<K, V> extends RequestHashMap<K, V> {

    public HomeHashMap() {
        super();
    }

    public HomeHashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
