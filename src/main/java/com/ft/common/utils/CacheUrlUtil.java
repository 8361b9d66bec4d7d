package com.ft.common.utils;

/**
 * Which POST URLs CacheResultInterceptor keeps for offline use, and the circuit breaker flag from
 * the remote config.
 */
public class CacheUrlUtil {

    /**
     * Home structure: column tabs and banners.
     */
    public static boolean checkNeedCache(String url) {
        return url.contains("/api/cdhk/querySubColumnsByParentId") || url.contains("/api/cdhk/queryHomeBannerList");
    }

    /**
     * Article details, at most 20 kept per URL.
     */
    public static boolean checkNeedCacheWithMaxCount(String url) {
        return url.contains("/api/news/queryAndroidNewsById");
    }

    /**
     * Column news lists, first page only.
     */
    public static boolean checkNeedCacheFirstPage(String url) {
        return url.contains("/api/cdhk/queryPageNewsByColumnId");
    }

    public static boolean isCircuitBreaker() {
        String value = SharedPreferenceUtil.getString("circuitBreaker");
        return "true".equals(value) || "1".equals(value);
    }
}
