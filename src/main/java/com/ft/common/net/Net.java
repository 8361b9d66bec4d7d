/*
 * Holds the process-wide OkHttp client and Retrofit instance and runs RxJava requests on a shared
 * thread pool. build must be called before getService, which models use to create their API
 * services. doRequest then subscribes an observable of BaseNetBean on the pool, delivers on the
 * Android main thread and turns each result into SLNetCallBack events. All state is static, so the
 * Net instance serves only as the entry point for build.
 */
package com.ft.common.net;

import android.content.Context;

import com.ft.common.APPConfig;
import com.ft.common.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Net {

    /**
     * A fixed pool of 25 threads, shared by the subscribe and unsubscribe work of every request.
     */
    public final static Scheduler scheduler = Schedulers.from(Executors.newFixedThreadPool(25));
    private static OkHttpClient mOkHttpClient;
    private static Retrofit mRetrofit;

    private static Net mRetrofitHandler;

    private Net() {

    }

    public static Net getInstance() {
        synchronized (Net.class) {
            if (mRetrofitHandler == null) {
                synchronized (Net.class) {
                    if (mRetrofitHandler == null) {
                        mRetrofitHandler = new Net();
                    }
                }
            }
            return mRetrofitHandler;
        }
    }

    /**
     * Each call makes a new Retrofit with the given base URL, but the OkHttp client is created
     * only on the first call, so cachePath and timeout values passed later are ignored.
     */
    private static void initRetrofit(Context context, String baseUrl, String cachePath, long outTime) {
        initOkHttpClient(context, cachePath, outTime);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)//设置域名
                .addConverterFactory(GsonConverterFactory.create())//添加Gson解析工厂
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//添加RxJava2适配器
                .client(mOkHttpClient)//添加okhttp
                .build();
    }

    private static void initOkHttpClient(Context context, String cachePath, long httpCacheTime) {
        if (mOkHttpClient == null) {
            synchronized (Net.class) {
                if (mOkHttpClient == null) {
                    Cache cache;
                    if (cachePath != null) {
                        File diskDir = new File(cachePath, "HttpCache");
                        // 100 * 1024 * 1024 = 104857600 bytes, so the HTTP disk cache holds up to
                        // 100 MiB.
                        cache = new Cache(diskDir, 100 * 1024 * 1024);
                    } else {
                        File diskDir = new File(APPConfig.getInstance().getApplication().getCacheDir(), "HttpCache");
                        cache = new Cache(diskDir, 100 * 1024 * 1024);
                    }

                    try {
                        // Application interceptors run in the order added: headers, then logging,
                        // retry and finally CacheResultInterceptor. A retry therefore re-enters
                        // the cache interceptor, and a failure it turns into a cached 200 response
                        // is not retried.
                        mOkHttpClient = new OkHttpClient.Builder()//创建okhttpclient
                                .connectTimeout(httpCacheTime, TimeUnit.SECONDS) //设置超时
                                .readTimeout(httpCacheTime, TimeUnit.SECONDS)
                                .writeTimeout(httpCacheTime, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)//连接失败时重试
                                .addInterceptor(InterceptorHelper.getHeaderInterceptor())
                                .addInterceptor(InterceptorHelper.getLogInterceptor())//添加日志
                                .addInterceptor(InterceptorHelper.getRetryInterceptor())
                                .addInterceptor(new CacheResultInterceptor())
                                .build();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * @param context    应用上下文
     * @param baseUrl    domain
     * @param cachePath  cache路径
     * @param cacheTime  网络超时时间(秒)
     */
    public void build(Context context, String baseUrl, String cachePath, long cacheTime) {
        initRetrofit(context, baseUrl, cachePath, cacheTime);
    }

    public static <T> T getService(Class<T> tClass) {
        // Throws until build has run; every model constructor reaches this through initialize.
        if (mRetrofit == null) {
            throw new RuntimeException("Retrofit is not builded!");
        }
        return mRetrofit.create(tClass);
    }

    public static <T> ObservableTransformer<T, T> getTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Subscription and disposal run on the shared pool, and results are observed on
                // the main thread so callbacks can touch views.
                Observable upstream1 = upstream.subscribeOn(scheduler)
                        .unsubscribeOn(scheduler);
                upstream1 = upstream1.observeOn(AndroidSchedulers.mainThread());
                return upstream1;
            }
        };
    }

    public static <T> Disposable doRequest(String url, Observable<BaseNetBean<T>> observable, SLNetCallBack slNetCallBack) {
        // A null callback returns null before subscribing, so the request is never sent.
        if (slNetCallBack == null) {
            return null;
        }
        if (slNetCallBack.canReceive()){
            slNetCallBack.onRequestStart(url);
        }
        Observable observable1 = observable.compose(getTransformer());
        return returnResult(url, slNetCallBack, observable1);
    }


    private static  <T> Disposable returnResult(String url, SLNetCallBack slNetCallBack, Observable<BaseNetBean<T>> observable1) {
        // canReceive is checked again when the result arrives, since the receiver may have gone
        // away during the request.
        return observable1.subscribe(tBaseNetBean -> {
            if (slNetCallBack == null) {
                return;
            }
            if (!slNetCallBack.canReceive()) {
                return;
            }
            if (tBaseNetBean == null) {
                slNetCallBack.onRequestFail(url, null);
                return;
            }
            // Success is reported only when isSuccess is true and code is 0; a successful bean
            // with any other code produces no callback at all.
            if (tBaseNetBean.isSuccess()) {
                int code = tBaseNetBean.getCode();
                if (code == 0) {
                    slNetCallBack.onRequestSuccess(url, tBaseNetBean.getData());
                }
            } else {
                // A 401 clears the stored user info before the failure message is passed on.
                if (tBaseNetBean.getCode() == 401) {
                    APPConfig.getInstance().clearUserInfo();
                }
                slNetCallBack.onRequestFail(url, tBaseNetBean.getMessage());
            }
        }, throwable -> {
            // Transport and parsing errors land here and go to onNetError rather than
            // onRequestFail.
            Logger.e(throwable.getMessage());
            if (slNetCallBack.canReceive()) {
                slNetCallBack.onNetError(url, throwable.getMessage());
            }
        });
    }
}
