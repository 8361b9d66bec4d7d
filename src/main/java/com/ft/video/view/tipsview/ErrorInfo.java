/*
 * Names four states: normal, no network connection, a server response error and a request error.
 */
package com.ft.video.view.tipsview;

public enum ErrorInfo {
    /**
     * 正常
     */
    Normal,

    /**
     * 无网络
     */
    UnConnectInternet,

    /**
     * 服务端返回错误
     */
    ServerResponseError,

    /**
     * 请求错误
     */
    ServerRequestError,

    ;


}
