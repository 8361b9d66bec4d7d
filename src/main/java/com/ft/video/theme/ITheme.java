/*
 * Lets a view accept a theme value defined by AliyunVodPlayerView.
 */
package com.ft.video.theme;

import com.ft.video.AliyunVodPlayerView;

public interface ITheme {
    void setTheme(AliyunVodPlayerView.Theme theme);
}
