/*
 * Retrofit interface that streams the body of any absolute URL as an RxJava Observable.
 */
package com.ft.common.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BpDownloadService {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

}
