/*
 * Declares the Retrofit endpoints used across the common module. Every method takes the full
 * request address through @Url, so callers pass a constant such as those in CommonUrlPath, and
 * that address replaces the Retrofit base URL on each call. Most methods also send a parameter map
 * as the request body, serialized by whatever converter the Retrofit instance is built with.
 * Except for upload, each method returns an RxJava Observable that makes its request only when
 * subscribed and emits a BaseNetBean typed by its payload. upload returns a Call that sends
 * nothing until it is executed or enqueued. CommonRequestUtil obtains an implementation through
 * Net.getService.
 */
package com.ft.common.api;

import com.ft.common.bean.AcAppMenu;
import com.ft.common.bean.AdNetBean;
import com.ft.common.bean.AndroidAttach;
import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.AudioBean;
import com.ft.common.bean.CollectBean;
import com.ft.common.bean.ColumnBean;
import com.ft.common.bean.CommonResult;
import com.ft.common.bean.CurrentAction;
import com.ft.common.bean.JySearchResult;
import com.ft.common.bean.LiuYanBean;
import com.ft.common.bean.LiveData;
import com.ft.common.bean.MasterSayingBean;
import com.ft.common.bean.NcColumn;
import com.ft.common.bean.NewsAttacnBean;
import com.ft.common.bean.NotificationInfoBean;
import com.ft.common.bean.RedLikeBean;
import com.ft.common.bean.SubColumnsBean;
import com.ft.common.bean.ThemeDetailBean;
import com.ft.common.net.BaseNetBean;
import com.ft.common.weidght.bodan.UserAllPlayListBean;
import com.ft.funcmp3.bean.VidInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface CommonApiService {
    //上传文件
    @Multipart
    @POST
    Call<ResponseBody> upload(@Url String url, @Part List<MultipartBody.Part> part);


    /**
     * Declared with a raw BaseNetBean, so the payload comes back untyped and a caller that reads
     * it must cast it.
     */
    @POST
    Observable<BaseNetBean> submitCommont(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<LiuYanBean>> getPingLunList(@Url String url, @Body Map<String, String> map);


    @POST
    Observable<BaseNetBean<String>> deleteCollect(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<CollectBean>> getClollectList(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<List<NotificationInfoBean>>> getNotificationList(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<List<String>>> getSuggest(@Url String url, @Body Map<String, String> map);

    /**
     * Takes Map<String, Object> rather than Map<String, String>, so values such as numbers or
     * lists can go into the body without being turned into strings first.
     */
    @POST
    Observable<BaseNetBean<CommonResult>> queryPageNewsById(@Url String url, @Body Map<String, Object> map);

    /**
     * Has no body parameter, so the POST carries no parameters and the ad category can only come
     * from the URL passed in.
     */
    @POST
    //获取自定义广告位
    Observable<BaseNetBean<AdNetBean>> getAdInfo(@Url String url);

    /**
     * The reply payload is parsed into VidInfo, while getVideoUrl below parses its payload as a
     * plain String.
     */
    @POST
    Observable<BaseNetBean<VidInfo>> getVideoPlayAuth(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<String>> getVideoUrl(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<AudioBean>> queryAudioById(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<RedLikeBean>> queryMyPlayLists(@Url String url, @Body Map<String, String> map);

    /**
     * The only GET in this interface and one of the few methods with no body, so the URL alone
     * decides the result, and a static file address works here.
     */
    @GET
    Observable<BaseNetBean<LiveData>> queryLiveList(@Url String url);

    @POST
    Observable<BaseNetBean<CommonResult>> queryLiveListHistroy(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<AndroidNews>> queryNewsById(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<List<AndroidNews>>> queryNewsByIds(@Url String url, @Body() Map<String, Object> map);

    /**
     * Has no body, so which list comes back depends only on the URL passed in.
     */
    @POST
    Observable<BaseNetBean<List<AndroidNews>>> queryYiGui(@Url String url);

    @POST
    Observable<BaseNetBean<NewsAttacnBean>> queryNewsAndAttachs(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<MasterSayingBean>> queryMasterSaying(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<List<MasterSayingBean>>> queryListMasterSaying(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<ColumnBean>> queryColumnById(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<JySearchResult>> searchResultByType(@Url String url,@Body Map<String, String> map);


    /****************************新版2****************************/

    @POST
    Observable<BaseNetBean<UserAllPlayListBean>> queryMyPlayList(@Url String url);

    @POST
    Observable<BaseNetBean<CurrentAction>> queryCurrentAction(@Url String url);

    /**
     * Raw BaseNetBean like submitCommont; CommonRequestUtil.addReadCount calls this method and
     * ignores the reply.
     */
    @POST
    Observable<BaseNetBean> addReadCount(@Url String url, @Body Map<String, String> map);


    /****************************期刊版机构推荐****************************/
    //首页机构推荐
    @POST
    Observable<BaseNetBean<SubColumnsBean>> queryHomeVariableColumns(@Url String url, @Body Map<String, String> map);

    //期刊机构栏目推荐新闻
    @POST
    Observable<BaseNetBean<CommonResult>> queryPageNewsByRecommend(@Url String url, @Body Map<String, String> map);


    //期刊机构栏目新闻
    @POST
    Observable<BaseNetBean<CommonResult>> queryPageNewsByColCode(@Url String url, @Body Map<String, String> map);


    //期刊机构栏目引用新闻
    @POST
    Observable<BaseNetBean<List<AndroidNews>>> queryPageRefNewsByNewsId(@Url String url, @Body Map<String, String> map);


    //期刊查询引用新闻阅读次数
    @POST
    Observable<BaseNetBean<List<Integer>>> queryReadCountsByIds(@Url String url, @Body Map<String, Object> map);


    /**
     * Uses an object-valued map, like queryPageNewsById and queryNewsByIds, so values are not
     * restricted to strings.
     */
    @POST
    Observable<BaseNetBean<ThemeDetailBean>> queryThemeDetailById(@Url String url, @Body Map<String, Object> map);

    /**
     * Has no body, so the menu list returned is decided by the URL alone.
     */
    @POST
    Observable<BaseNetBean<List<AcAppMenu>>> queryAppMenus(@Url String url);


    @POST
    Observable<BaseNetBean<NcColumn>> queryCDHKColumnById(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<NcColumn>> queryGongXiuColumn(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<List<AndroidNews>>> queryHomeBannerList(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<List<String>>> getHotWords(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<String>> addZan(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<String>> deleteZan(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<String>> deleteContent(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<String>> removeFavorites(@Url String url, @Body Map<String, String> map);

    /**
     * The payload is a Long, unlike deleteMycourse and favremoveFavs below, whose payloads are
     * Integer; callers must unwrap the matching type.
     */
    @POST
    Observable<BaseNetBean<Long>> add2MyCourse(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<Integer>> deleteMycourse(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<Integer>> favremoveFavs(@Url String url, @Body Map<String, String> map);

    @POST
    Observable<BaseNetBean<List<AndroidAttach>>> queryAttachList(@Url String url, @Body Map<String, String> map);



}
