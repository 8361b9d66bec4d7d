/*
 * Callback interface whose single method receives a boolean success flag.
 */
package com.ft.common.zxing;

public interface BindSuperiorPresenter {
    void onSuBindSuccess(boolean success);
}
