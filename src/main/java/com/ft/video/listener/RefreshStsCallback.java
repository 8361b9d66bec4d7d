package com.ft.video.listener;

import com.aliyun.player.source.VidSts;

/**
 * VidSts 刷新Sts回调接口
 */
public interface RefreshStsCallback {

    /**
     * 获取Sts的回调函数
     */
    VidSts refreshSts(String vid, String accessKeyId, String accessKeySecret, String securityToken, boolean forceRefresh);
}
