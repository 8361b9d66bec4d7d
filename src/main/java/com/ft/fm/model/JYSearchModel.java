/*
 * Runs search requests through the common API service instead of the FM one. It covers hot words,
 * suggestions and typed search, and all paths come from CommonUrlPath. Each method forwards the
 * tag, a call built from map, and the callback to Net.doRequest. The caller gets back a Disposable
 * for that request, and all calls come from one lazily created instance.
 */
package com.ft.fm.model;

import com.ft.common.api.CommonApiService;
import com.ft.common.api.CommonUrlPath;
import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class JYSearchModel extends BaseSLModel<CommonApiService> {

  private static volatile JYSearchModel instance;

  /**
   * Binds CommonApiService, matching the type parameter, which is why the paths here are
   * CommonUrlPath constants.
   */
  @Override
  protected Class<CommonApiService> setService() {
    return CommonApiService.class;
  }

  /**
   * synchronized makes the null check and creation atomic, so concurrent first calls share one
   * instance.
   */
  public static synchronized JYSearchModel getInstance() {
    if (instance == null) {
      instance = new JYSearchModel();
    }
    return instance;
  }

  /**
   * 获取热词
   */
  public Disposable getHotWords(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
    // The call is built with apiService.getHotWords and the map unchanged; the returned Disposable
    // is the caller's handle on the request.
    return Net.doRequest(requestTag,
        apiService.getHotWords(
            CommonUrlPath.ULR_HOTWORDS,
            map),
        callBack);
  }

  /**
   * 获取搜索联想词
   */
  public Disposable getSuggest(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
    // Passes the suggestion path through the getSuggest service method.
    return Net.doRequest(requestTag,
        apiService.getSuggest(
            CommonUrlPath.ULR_SUGGEST,
            map),
        callBack);
  }

  /**
   * 按类型搜索
   */
  public Disposable searchByType(String requestTag, Map<String, String> map, SLNetCallBack callBack) {
    // No type argument of its own is taken; only map reaches searchResultByType, so the search
    // type has to be carried there.
    return Net.doRequest(requestTag,
            apiService.searchResultByType(
                    CommonUrlPath.POST_SEARCH_NEWS_BY_TYPE, map
            ),
            callBack);
  }
}
