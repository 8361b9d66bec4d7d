/*
 * Declares the home module's Retrofit calls, one POST per method. Each method takes its full
 * target address through a @Url argument rather than a fixed relative path, so one interface can
 * reach any of the hosts whose addresses HomeUrlPath assembles. Most calls send a String-to-String
 * map as the request body, such as the map HomeParams.getParamsMap() returns. Each reply is
 * decoded into a BaseNetBean that wraps the payload type named in the signature. Results come back
 * as RxJava Observables for callers to chain and subscribe to. The interface holds no state and
 * needs no call order.
 */
package com.ft.home.api;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.MasterSayingBean;
import com.ft.common.bean.NewsAttacnBean;
import com.ft.common.bean.UserColumn;
import com.ft.common.net.BaseNetBean;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.home.bean.BaoFenLeiBean;
import com.ft.home.bean.BaoTuPianDetailBean;
import com.ft.home.bean.BaoWenJiBean;
import com.ft.home.bean.BaoZangDetailBean;
import com.ft.home.bean.BaoZangVideoBean;
import com.ft.home.bean.BaoZangVoiceBean;
import com.ft.home.bean.BaoZangVoiceDetailBean;
import com.ft.home.bean.DetailBean;
import com.ft.home.bean.HomeNewsBean;
import com.ft.home.bean.LiveBean;
import com.ft.home.bean.LiveNotificationBean;
import com.ft.home.bean.MorePicDataBean;
import com.ft.home.bean.MoreVideoBean;
import com.ft.home.bean.MoreVoiceBean;
import com.ft.home.bean.MoreWenJiBean;
import com.ft.home.bean.NewsAttachBean;
import com.ft.home.bean.PictureListBean;
import com.ft.home.bean.Schedule;
import com.ft.home.bean.ScheduleItem;
import com.ft.home.bean.ScheduleItemHL;
import com.ft.home.bean.SearchResult;
import com.ft.home.bean.SingleDetailBean;
import com.ft.home.bean.SingleLittleVideoNewsBean;
import com.ft.home.bean.SysCalendar;
import com.ft.home.bean.UpdateVesionBean;
import com.ft.home.bean.VideoPageBean;
import com.ft.home.bean.VoiceEassBean;
import com.ft.home.bean.YiGuiDetailBean;
import com.ft.home.bean.YiGuiDetailDataBean;
import com.ft.video.bean.SimplePlayInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 首页模块接口，每个请求单独声明，URL 由调用方传入
 */
public interface HomeApiService {



    //获取直播详情信息
    @POST
    Observable<BaseNetBean<List<LiveBean>>> queryLiveList(@Url String UrlPath, @Body Map<String, String> params);


    //宝钟历的请求
    @POST
    Observable<BaseNetBean<Long>> addSchedules(@Url String UrlPath, @Body Map<String, String> params);

    @POST
    Observable<BaseNetBean<Long>> deleteSchedules(@Url String UrlPath, @Body Map<String, String> params);

    @POST
    Observable<BaseNetBean<List<LiveNotificationBean>>> getLiveNotification(@Url String UrlPath);

    /**
     * Any filtering of the returned SysCalendar list has to be expressed through keys the caller
     * puts in the params map.
     */
    @POST
    Observable<BaseNetBean<List<SysCalendar>>> getCalendarList(@Url String UrlPath, @Body Map<String, String> params);

    /**
     * Like getLiveNotification, this sends no body map. The payload is a single UserColumn object
     * rather than a list.
     */
    @POST
    Observable<BaseNetBean<UserColumn>> getConcerns(@Url String UrlPath);

    /**
     * The payload the server sends back after the save is a list of Long values.
     */
    @POST
    Observable<BaseNetBean<List<Long>>> saveHomeConcerns(@Url String UrlPath, @Body Map<String, String> params);

    /**
     * Decodes a HomeNewsBean page, while getNewsTrendBycode below takes the same kind of map but
     * decodes a VideoPageBean. Each must be given an address whose reply has the matching shape.
     */
    @POST
    Observable<BaseNetBean<HomeNewsBean>> getNewsBycode(@Url String UrlPath, @Body Map<String, String> params);

    /**获取视频列表**/
    @POST
    Observable<BaseNetBean<VideoPageBean>> getNewsTrendBycode(@Url String UrlPath, @Body Map<String, String> params);
    
    //点赞
    @POST
    Observable<BaseNetBean<String>> like(@Url String UrlPath, @Body Map<String, String> params);

    //点踩
    @POST
    Observable<BaseNetBean<String>> dislike(@Url String UrlPath, @Body Map<String, String> params);

    //文脉帖子搜索查询
    @POST
    Observable<BaseNetBean<SearchResult>> searchResultByType(@Url String UrlPath, @Body Map<String, String> params);

    //版本更新检测
    @POST
    Observable<BaseNetBean<UpdateVesionBean>> queryVersionUpdateInfo(@Url String UrlPath);
    
    //锦囊
    @POST
    Observable<BaseNetBean<List<BaoFenLeiBean>>> getFenLeiList(@Url String UrlPath, @Body Map<String, String> params);

    @POST
    Observable<BaseNetBean<List<BaoFenLeiBean>>> getXiLieList(@Url String UrlPath, @Body Map<String, String> params);
    //宝钟
    @POST
    Observable<BaseNetBean<BaoZangVideoBean>> queryVideoHomeList(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * Differs from queryVideoHomeList only in decoding the reply into BaoZangVoiceBean.
     */
    @POST
    Observable<BaseNetBean<BaoZangVoiceBean>> queryVoiceHomeList(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * The reply is a list of BaoWenJiBean rather than a single page object.
     */
    @POST
    Observable<BaseNetBean<List<BaoWenJiBean>>> queryListNewsAndSizeByColumnId(@Url String UrlPath, @Body Map<String, String> params);
    @POST
    Observable<BaseNetBean<BaoTuPianDetailBean>> queryPicPageHomeList(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * Yields BaoZangDetailBean, the same payload type that queryColumnGroup1 decodes.
     */
    @POST
    Observable<BaseNetBean<BaoZangDetailBean>> queryPageHomeList(@Url String UrlPath, @Body Map<String, String> params);
    @POST
    Observable<BaseNetBean<YiGuiDetailDataBean>> queryPageRituaByColumnId(@Url String UrlPath, @Body Map<String, String> params);
    @POST
    Observable<BaseNetBean<List<VoiceEassBean>>> queryListColumnAndSizeByColumnById(@Url String UrlPath, @Body Map<String, String> params);

    //分组列
    @POST
    Observable<BaseNetBean<BaoZangDetailBean>> queryColumnGroup1(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * Takes the same parameters as queryColumnGroup1 above but decodes BaoZangVoiceDetailBean
     * instead of BaoZangDetailBean.
     */
    @POST
    Observable<BaseNetBean<BaoZangVoiceDetailBean>> queryColumnGroup2(@Url String UrlPath, @Body Map<String, String> params);

    //更多宝物 first
    @POST
    Observable<BaseNetBean<MoreWenJiBean>> queryMoreWenJiList(@Url String UrlPath, @Body Map<String, String> params);
    @POST
    Observable<BaseNetBean<MorePicDataBean>> queryPicsByColumnId(@Url String UrlPath, @Body Map<String, String> params);
    @POST
    Observable<BaseNetBean<MoreVoiceBean>> queryVoicesByColumnId(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * Each of these four column-id queries returns its own page type, so the address and the
     * method must match.
     */
    @POST
    Observable<BaseNetBean<MoreVideoBean>> queryVideosByColumnId(@Url String UrlPath, @Body Map<String, String> params);

    //更多宝物 second
    @POST
    Observable<BaseNetBean<PictureListBean>> queryNewsImagePage(@Url String UrlPath, @Body Map<String, String> params);
    @POST
    Observable<BaseNetBean<SingleDetailBean>> queryPageAudioByPlayListId(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * Yields YiGuiDetailBean, which is a different type from the YiGuiDetailDataBean returned by
     * queryPageRituaByColumnId.
     */
    @POST
    Observable<BaseNetBean<YiGuiDetailBean>> queryYiGuiPageHomeList(@Url String UrlPath, @Body Map<String, String> params);


    //文脉
    @POST
    Observable<BaseNetBean<DetailBean>> queryDetailById(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * The payload is a list of MasterSayingBean taken from the common bean package.
     */
    @POST
    Observable<BaseNetBean<List<MasterSayingBean>>> queryListMasterSaying(@Url String UrlPath, @Body Map<String, String> params);

    //安卓文脉详情  更多宝物跳转
    @POST
    Observable<BaseNetBean<AndroidNews>> queryNewsWithId(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * Returns the same AndroidNews payload as queryNewsWithId. The two differ only by the address
     * supplied.
     */
    @POST
    Observable<BaseNetBean<AndroidNews>> queryAndroidDetailById(@Url String UrlPath, @Body Map<String, String> params);
    @POST
    Observable<BaseNetBean<NewsAttacnBean>> queryNewsAndAttachs(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * Returns a list of NewsAttachBean from com.ft.home.bean, which is a different type from the
     * NewsAttacnBean of com.ft.common.bean used just above.
     */
    @POST
    Observable<BaseNetBean<List<NewsAttachBean>>> queryNewsAttachList(@Url String UrlPath, @Body Map<String, String> params);

    // 获取宝钟历日期详情
    @POST
    Observable<BaseNetBean<Schedule>> queryScheduleById(@Url String UrlPath, @Body Map<String, String> params);
    @POST
    Observable<BaseNetBean<List<ScheduleItem>>> getMySchedules(@Url String UrlPath, @Body Map<String, String> params);
    @POST
    Observable<BaseNetBean<ScheduleItemHL>> getMySchedulesInfo(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * The payload is a bare String with no wrapping bean.
     */
    @POST
    Observable<BaseNetBean<String>> getWhiteDay(@Url String UrlPath, @Body Map<String, String> params);

    //获取视频请求授权
    @POST
    Observable<BaseNetBean<VidInfo>> getVideoPlayAuth(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * Decodes a String payload, unlike getVideoPlayAuth above, which decodes a VidInfo from
     * com.ft.funcmp3.
     */
    @POST
    Observable<BaseNetBean<String>> getVideoUrl(@Url String UrlPath, @Body Map<String, String> params);
    /**
     * The payload is a list of SimplePlayInfo from the com.ft.video.bean package.
     */
    @POST
    Observable<BaseNetBean<List<SimplePlayInfo>>> getVideoPlayInfos(@Url String UrlPath, @Body Map<String, String> params);

    /**
     * Returns a single SingleLittleVideoNewsBean rather than a page or list.
     */
    @POST
    Observable<BaseNetBean<SingleLittleVideoNewsBean>> queryNewsWithTrendById(@Url String UrlPath, @Body Map<String, String> params);
}
