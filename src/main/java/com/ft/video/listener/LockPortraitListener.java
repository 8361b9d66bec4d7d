/*
 * Callback that receives a new lock mode; the two constants name small and full-screen portrait.
 */
package com.ft.video.listener;

public interface LockPortraitListener {

    public static final int FIX_MODE_SMALL= 1; // 小屏竖屏
    public static final int FIX_MODE_FULL = 2; // 全屏竖屏

    public void onLockScreenMode(int newMode);

}
