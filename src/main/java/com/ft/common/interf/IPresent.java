/*
 * Lifecycle hooks a presenter receives: create, resume, pause and destroy.
 */
package com.ft.common.interf;

public interface IPresent {
    void onCreate();
    void onResume();
    void onPause();
    void onDestroy();
}
