/*
 * Receives request events from Net, which calls each only while canReceive returns true.
 */
package com.ft.common.net;

public interface SLNetCallBack {
    void onRequestStart(String url);

    void onRequestSuccess(String url, Object data);

    void onRequestFail(String url, String msg);

    void onNetError(String url, String msg);

    boolean canReceive();

}
