/*
 * Retrofit declarations for the player's requests. Each method POSTs its string map as the request
 * body to the full URL passed through @Url, which overrides any base URL. Each returns an RxJava
 * Observable of a BaseNetBean that wraps the typed payload. Mp3UrlPath supplies the URLs.
 */
package com.ft.funcmp3.api;

import com.ft.common.net.BaseNetBean;
import com.ft.funcmp3.bean.AudioBroadcastBeanInMp3;
import com.ft.funcmp3.bean.CurriculumSystemMainBeanInMp3;
import com.ft.funcmp3.bean.SwoingSingleBeanInMp3;
import com.ft.funcmp3.bean.VidInfo;
import com.ft.funcmp3.bean.YiGuiDetailBeanInMp3;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface Mp3ApiService{

    @POST
    Observable<BaseNetBean<YiGuiDetailBeanInMp3>> queryYiGuiDetailList(@Url String url, @Body Map<String, String> requestString);

    /**
     * queryFmAudiosById, queryPageAudioByPlayListId and queryReadJingZhouList share the
     * SwoingSingleBeanInMp3 payload.
     */
    @POST
    Observable<BaseNetBean<SwoingSingleBeanInMp3>> queryFmAudiosById(@Url String url, @Body Map<String, String> requestString);

    @POST
    Observable<BaseNetBean<SwoingSingleBeanInMp3>> queryPageAudioByPlayListId(@Url String url, @Body Map<String, String> requestString);

    @POST
    Observable<BaseNetBean<CurriculumSystemMainBeanInMp3>> queryCurriculumSystemMainList(@Url String url, @Body Map<String, String> params);

    @POST
    Observable<BaseNetBean<AudioBroadcastBeanInMp3>> queryFmAudiosRandom(@Url String url, @Body Map<String, String> params);

    @POST
    Observable<BaseNetBean<SwoingSingleBeanInMp3>> queryReadJingZhouList(@Url String urlString, @Body Map<String, String> requestMap);

    @POST
    Observable<BaseNetBean<VidInfo>>  getVideoPlayAuth(@Url String url, @Body Map<String, String> params);

    /**
     * Unlike getVideoPlayAuth's VidInfo bean, the payload here is a bare String.
     */
    @POST
    Observable<BaseNetBean<String>>  getVideoPlayUrl(@Url String url, @Body Map<String, String> params);


}
