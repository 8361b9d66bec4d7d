package com.ft.common.cache;

/**
 * One cached POST response (table cache_url); key, the URL followed by the request body, is the primary key.
 * The constructor follows the column order of UrlCaCheEntryDao.
 */
public class UrlCaCheEntry {
    private String url;
    private String params;
    private String value;
    private String key;
    private long timeMillionTime;

    public UrlCaCheEntry(String url, String params, String value, String key, long timeMillionTime) {
        this.url = url;
        this.params = params;
        this.value = value;
        this.key = key;
        this.timeMillionTime = timeMillionTime;
    }

    public UrlCaCheEntry() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTimeMillionTime() {
        return timeMillionTime;
    }

    public void setTimeMillionTime(long timeMillionTime) {
        this.timeMillionTime = timeMillionTime;
    }
}
