/*
 * Loads a detail record by newsId and, for a video id, three kinds of playback data through
 * VideoJiDetailModel for VideoJiDetailActivity. Each method puts its single id into a fresh
 * parameter map, calls one model method with the tag and mView, and registers the result with
 * addDisposable.
 */
package com.ft.asks.presenter;

import com.ft.asks.activity.VideoJiDetailActivity;
import com.ft.asks.model.VideoJiDetailModel;
import com.ft.common.net.RequestParams;
import com.ft.common.persenter.BaseSLPresent;

public class VideoJiDetailPresent extends BaseSLPresent<VideoJiDetailActivity> {

    private VideoJiDetailModel videoJiDetailModel;

    public VideoJiDetailPresent(VideoJiDetailActivity activity) {
        super(activity);
        videoJiDetailModel = VideoJiDetailModel.getInstance();
    }

    /**
     * 查询详情信息
     */
    public void queryAndroidDetailById(String tag,String newsId){
        RequestParams params = new RequestParams();
        params.put("newsId", newsId);
        // The map is read from the paramsMap field directly, while the video methods below call
        // getParamsMap().
        addDisposable(videoJiDetailModel.queryAndroidDetailById(tag,params.paramsMap,mView));
    }

    /**
     * 获取视频播放凭证
     * */
    public void getVideoAuth(String tag,String vid){

        RequestParams params = new RequestParams();
        params.put("vid", vid);
        // The three video methods each send one vid key and differ only in which model method
        // receives it.
        addDisposable(videoJiDetailModel.getVideoAuth(tag,params.getParamsMap(), mView));

    }

    /**
     * 获取签名url
     * param vid 视频ID
     *
     */
    public void getVideoUrl(String tag,String vid){

        RequestParams params = new RequestParams();
        params.put("vid", vid);
        addDisposable(videoJiDetailModel.getVideoUrl(tag,params.getParamsMap(), mView));
    }

    /**
     * aliyun 获取播放地址
     * */
    public void getVideoPlayInfos(String tag,String vid){
        RequestParams params = new RequestParams();
        params.put("vid", vid);
        // The model method is spelled getVideoPlayinfos, with a lower-case i, unlike this
        // presenter's getVideoPlayInfos.
        addDisposable(videoJiDetailModel.getVideoPlayinfos(tag,params.getParamsMap(), mView));
    }
    
}
