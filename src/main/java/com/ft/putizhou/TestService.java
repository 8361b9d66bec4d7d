/*
 * Retrofit interface taking the full URL per call: a POST with a raw OkHttp body and a GET, both
 * emitting untyped results as RxJava Observables.
 */
package com.ft.putizhou;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TestService {
    @POST
    Observable<Object> get(@Url String url, @Body RequestBody requestBody);

    @GET
    Observable<Object> getTop250(@Url String url);
}
