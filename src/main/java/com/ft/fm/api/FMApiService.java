/*
 * Declares the FM feature's Retrofit endpoints as RxJava Observables. Each call posts to a full
 * URL passed at runtime through @Url, such as a constant from FMUrlPath, with request parameters
 * sent as a string map body, and the reply arrives wrapped in BaseNetBean.
 */
package com.ft.fm.api;

import com.ft.common.bean.AndroidNews;
import com.ft.common.bean.UserColumn;
import com.ft.common.net.BaseNetBean;
import com.ft.fm.bean.AudioBroadcastBean;
import com.ft.fm.bean.FMIndexBean;
import com.ft.fm.bean.SwoingSingleBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FMApiService {
    @POST
    Observable<BaseNetBean<FMIndexBean>> queryFmIndexBean(@Url String url, @Body Map<String, String> params);

    @POST
    Observable<BaseNetBean<AudioBroadcastBean>> queryFmAudiosRandom(@Url String url, @Body Map<String, String> params);

    @POST
    Observable<BaseNetBean<SwoingSingleBean>> queryFmAudiosById(@Url String url, @Body Map<String, String> params);

    @POST
    Observable<BaseNetBean<AndroidNews>> queryAndroidDetailById(@Url String url, @Body Map<String, String> params);

    /**
     * Takes no body, so only the URL is sent.
     */
    @POST
    Observable<BaseNetBean<UserColumn>> queryFmConcerns(@Url String url);

    @POST
    Observable<BaseNetBean<List<Long>>> saveFmConcerns(@Url String url, @Body Map<String, String> params);


    @POST
    Observable<BaseNetBean<Long>> favSaveFavs(@Url String url, @Body Map<String, String> params);


    @POST
    Observable<BaseNetBean<String>> getVideoUrl(@Url String url, @Body Map<String, String> params);

}
