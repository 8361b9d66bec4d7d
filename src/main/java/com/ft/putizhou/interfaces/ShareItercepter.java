package com.ft.putizhou.interfaces;

/**
 * @Description 拦截分享操作
 */
public interface ShareItercepter {

    /**
     * @return true:拦截操作  false:不会拦截
     */
    boolean itercepteShareAction(int type);
}
