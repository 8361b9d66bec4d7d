/*
 * Chainable builder for request parameters: every put returns this and stores its value as text in
 * paramsMap.
 */
package com.ft.common.net;

import java.util.Map;

public class RequestParams {
    public final Map<String, String> paramsMap;

    public RequestParams(int size) {
        paramsMap = new RequestHashMap<>(size);
    }

    public RequestParams() {
        paramsMap = new RequestHashMap<>();
    }

    public RequestParams put(String key, String value) {
        // A null key or null value is skipped, so absent optional values never reach the map.
        if (key != null && value != null) {
            paramsMap.put(key, value);
        }
        return this;
    }

    public RequestParams put(String key, int value) {
        if (key != null) {
            // Primitive values are stored through String.valueOf, so 7 becomes "7", 2.5 becomes
            // "2.5" and true becomes "true"; only a null key is skipped.
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams put(String key, float value) {
        if (key != null) {
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams put(String key, double value) {
        if (key != null) {
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams put(String key, long value) {
        if (key != null) {
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams put(String key, boolean value) {
        if (key != null) {
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }

    public String get(String key) {
        return paramsMap.get(key);
    }

    public Map<String, String> getParamsMap() {
        // Returns the live map, not a copy, so changes the caller makes show up in later get
        // calls.
        return paramsMap;
    }
}
