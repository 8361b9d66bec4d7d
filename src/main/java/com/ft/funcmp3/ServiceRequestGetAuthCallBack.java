/*
 * Adds a success callback that carries requestId and playauth strings.
 */
package com.ft.funcmp3;

public interface ServiceRequestGetAuthCallBack extends  ServiceRequestCallBack {
    void requestSuccess(String requestId, String playauth);
}
