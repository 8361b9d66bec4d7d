/*
 * Adds a success callback that carries the requested URL string.
 */
package com.ft.funcmp3;

public  interface ServiceRequestGetUrlCallBack extends ServiceRequestCallBack{
   public void  requestSuess(String url);
}
