/*
 * Holder of configuration strings, mostly root paths and share links, exposed as public fields
 * with no defaults. Any value that is never supplied stays null.
 */
package com.ft.common.bean;

public class AppRoot {
    public String sysRoot;
    public String resRoot;
    public String contRoot;
    public String simpRoot;
    public String webRoot;
    public String imgProcess;
    public String cometRoot;
    public String faq;//帮助连接
    public String shareLive;//直播分享链接
    public String shareLiveList;
    public String shareSaying;
    public String sharePlaylist;//音频列表分享用
    public String shareAudio;//音频分享用
    public String shareVideo;//视频分享用
    public String shareArticle;//文章详情分享用
    public String shareAlbum;
    public String shareCourse;
    public String shareSubject;
    public String shareRitual;
    public String shareRitualSet;
    public String shareBlessing;
    public String shareApp;//下载app
    public String shareDown;
    public String scanAddr;//二维码
    public String qrCodePath;
    public String richTextStyle;
    public String iconEdition;
    public String videoPlayType;
     public String withinDomain;

    public String shortVideo;//短视频分享连接
    /**
     * Stored as text like every other field here, so any flag or number it carries has to be
     * parsed by whoever reads it.
     */
    public String circuitBreaker;
}
