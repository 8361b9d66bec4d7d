/*
 * Success-or-failure base callback; subinterfaces add success methods that carry results.
 */
package com.ft.funcmp3;

public interface ServiceRequestCallBack  {
    void requesetSuccess();
    void requestFail();
}
