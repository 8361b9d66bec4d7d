/*
 * Groups four detail requests made from one lazily created instance. There are two audio lookups
 * by ID that share a service method and differ only in path, a video address lookup, and an
 * Android detail lookup. The last two use CommonUrlPath paths on the FM service. Each forwards map
 * unchanged to Net.doRequest.
 */
package com.ft.fm.model;

import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.fm.api.FMApiService;
import com.ft.fm.api.FMUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 单曲model
 */
public class SwoingSingleModel extends BaseSLModel<FMApiService> {
  private static volatile SwoingSingleModel instance;

  @Override
  protected Class<FMApiService> setService() {
    return FMApiService.class;
  }

  /**
   * synchronized makes the null check and creation atomic, so concurrent first calls share one
   * instance.
   */
  public static synchronized SwoingSingleModel getInstance() {
    if (instance == null) {
      instance = new SwoingSingleModel();
    }
    return instance;
  }


  /**
   * 根据audio的ID获取详情
   */
  public Disposable queryFmAudiosById(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
    // Uses QUERY_FM_AUDIOS_BYID, the same path DownloadMoreModel uses.
    return Net.doRequest(requestTag,
        apiService.queryFmAudiosById(
            FMUrlPath.QUERY_FM_AUDIOS_BYID,
            map),
        callBack);
  }

  /**
   * 收藏列表中获取详情
   */
  public Disposable queryFmAudiosByIdFromCollect(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
    // Same queryFmAudiosById service method as above, changed only to
    // QUERY_FM_AUDIOS_BYID_FROM_COLLECT, so the response type is the same.
    return Net.doRequest(requestTag,
            apiService.queryFmAudiosById(
                    FMUrlPath.QUERY_FM_AUDIOS_BYID_FROM_COLLECT,
                    map),
            callBack);
  }

  /**
   * 获取视频播放地址
   */
  public Disposable getVideoUrl(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
    // POST_GET_VIDEOURL comes from CommonUrlPath but is sent through FMApiService.getVideoUrl.
    return Net.doRequest(requestTag,
        apiService.getVideoUrl(
            CommonUrlPath.POST_GET_VIDEOURL,
            map),
        callBack);
  }

  /**
   * 根据ID获取详情
   */
  public Disposable queryAndroidDetailById(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
    // Sends map to POST_GET_ANDROIDNEWS via queryAndroidDetailById; the returned Disposable is the
    // caller's handle on the request.
    return Net.doRequest(requestTag,
        apiService.queryAndroidDetailById(CommonUrlPath.POST_GET_ANDROIDNEWS, map),
        callBack);
  }
}
