/*
 * Builds a String-to-String request parameter map, turning numbers and booleans into text, ready
 * to send as a HomeApiService request body.
 */
package com.ft.home.api;

import java.util.Map;

public class HomeParams {

    public final Map<String, String> paramsMap;

    public HomeParams(int initialCapacity) {
        paramsMap = new HomeHashMap<>(initialCapacity);
    }

    public HomeParams() {
        paramsMap = new HomeHashMap<>();
    }

    /**
     * A null key or null value is skipped without error. The method returns this so puts chain;
     * for example, put("a","x").put("b",null) keeps only "a".
     */
    public HomeParams put(String key, String value) {
        if (key != null && value != null) {
            paramsMap.put(key, value);
        }
        return this;
    }

    /**
     * Converts the value with String.valueOf, so 3 becomes "3". Only a null key is skipped.
     */
    public HomeParams put(String key, int value) {
        if (key != null) {
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }
    public HomeParams put(String key, float value) {
        if (key != null) {
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }
    public HomeParams put(String key, double value) {
        if (key != null) {
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }
    public HomeParams put(String key, long value) {
        if (key != null) {
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }

    public HomeParams put(String key, boolean value) {
        if (key != null) {
            paramsMap.put(key, String.valueOf(value));
        }
        return this;
    }

    public String get(String key) {
        return paramsMap.get(key);
    }

    /**
     * Hands out the field's own map instance, not a copy.
     */
    public Map<String, String> getParamsMap() {
        return paramsMap;
    }
}
