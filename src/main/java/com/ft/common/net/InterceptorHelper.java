/*
 * Factory methods for OkHttp interceptors: logging, retry, header and parameter rewriting, plus an
 * offline cache rule. Each call returns a new interceptor instance.
 */
package com.ft.common.net;

import android.content.Context;

import com.ft.common.utils.AppInfo;
import com.ft.common.utils.NetworkUtils;
import com.ft.common.utils.SharedPreferenceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorHelper {

	//okhttp 日志拦截器
	static HttpLoggingInterceptor getLogInterceptor() {
		// NONE level logs no headers or bodies.
		HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
		httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
		return httpLoggingInterceptor;
	}

	static Interceptor getCacheInterceptor(final Context context) {
		Interceptor interceptor = new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request request = chain.request();
				// Offline requests are switched to OkHttp's only-if-cached mode with a max stale
				// of 60 * 24 * 28 = 40320 seconds, so a stale disk-cached response can be served
				// without calling the network.
				if (!NetworkUtils.isConnected(context)) {
					CacheControl cacheControl = new CacheControl.Builder()
							.onlyIfCached()
							.maxStale(60 * 24 * 28, TimeUnit.SECONDS)
							.build();

					request = request.newBuilder()
							.cacheControl(cacheControl)
							.build();
				}
				return chain.proceed(request);
			}
		};
		return interceptor;
	}


	static Interceptor getRetryInterceptor(){
		Interceptor interceptor = new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request request = chain.request();
				Response response = chain.proceed(request);
				// Starting at 2 with a limit of 3, the loop body runs at most once, so a failing
				// request is sent at most twice in total.
				int tryCount = 2;
				while (!response.isSuccessful() && tryCount < 3) {
					tryCount++;
					// The failed response is closed before the next proceed so its connection can
					// be reused.
					response.close();
					// retry the request
					response = chain.proceed(request);
				}

				return response;
			}
		};
		return interceptor;
	}

	/**
	 * 自己的头
	 */
	public static Interceptor getHeaderInterceptor(){
		Interceptor addQueryParameterInterceptor = chain -> {
			Request request = chain.request();
			// Requests without a body, such as plain GETs, go out with no added headers.
			if (request.body() == null){
				return chain.proceed(request);
			}

			// The token header is read from shared preferences on every request, so a changed
			// access_token applies from the next call.
			Request newRequest = request.newBuilder().addHeader("REQUEST_HEADER", "binary-http-app-header")
					.addHeader("app-version", AppInfo.getVesionName())
					.addHeader("app-os", "android")
					.addHeader("Content-Type", "application/json")
					.addHeader("token", SharedPreferenceUtil.getString("access_token"))
					.addHeader("phoneCode", AppInfo.getDeviceID())
					.build();

			return chain.proceed(newRequest);
		};

		return addQueryParameterInterceptor;
	}

	static Interceptor getParmInterceptor() {
		return new ParamsInterceptor();
	}
}
