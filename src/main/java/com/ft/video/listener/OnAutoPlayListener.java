/*
 * A single callback that reports that automatic playback has started.
 */
package com.ft.video.listener;

public interface OnAutoPlayListener {
    public abstract void onAutoPlayStarted();
}
