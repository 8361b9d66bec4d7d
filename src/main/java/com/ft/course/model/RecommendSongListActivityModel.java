/*
 * Posts a song-list recommendation to the home page through CourseApiService. Callers take the
 * single lazily created instance from getInstance, then call getDoWorkRecommendSong with a request
 * tag, a parameter map and a callback.
 */
package com.ft.course.model;

import com.ft.common.model.BaseSLModel;
import com.ft.common.net.Net;
import com.ft.common.net.SLNetCallBack;
import com.ft.course.api.CourseApiService;
import com.ft.course.api.CourseUrlPath;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 推荐歌单到首页
 */
public class RecommendSongListActivityModel extends BaseSLModel<CourseApiService> {

    // 单例
    private static RecommendSongListActivityModel instance;

    @Override
    protected Class<CourseApiService> setService() {
        return CourseApiService.class;
    }

    /**
     * Synchronized so two threads making the first call at once cannot each create an instance;
     * every later call returns the stored one.
     */
    public static synchronized RecommendSongListActivityModel getInstance() {
        if (instance == null) {
            instance = new RecommendSongListActivityModel();
        }
        return instance;
    }

    /**
     * 推荐歌单到首页
     */
    public Disposable getDoWorkRecommendSong(String TAG, Map<String, String> params,SLNetCallBack callback){
        return Net.doRequest(TAG,apiService.getDoWorkRecommendSong(CourseUrlPath.QUEST_DOWORK_RECOMMENDSONG,params),callback);
    }
}
