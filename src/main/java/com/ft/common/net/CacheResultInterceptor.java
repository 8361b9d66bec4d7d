/*
 * OkHttp interceptor that stores the bodies of selected non-GET responses in a local URL cache and
 * replays them when the network cannot be used. intercept reads the request body as the parameter
 * string and asks CacheUrlUtil whether the URL is cached at all. If it is, intercept either serves
 * the stored entry through readCache, or calls the network in writeCache. writeCache saves the
 * body through cacheResponse and falls back to readCache on an unsuccessful status. Entries are
 * keyed by the URL string followed by the body text.
 */
package com.ft.common.net;

import com.ft.common.APPConfig;
import com.ft.common.cache.UrlCaCheEntry;
import com.ft.common.cache.UrlCacheManager;
import com.ft.common.utils.CacheUrlUtil;
import com.ft.common.utils.Logger;
import com.ft.common.utils.NetworkUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class CacheResultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取请求
        Request request = chain.request();
        String httpUrl = request.url().toString();
        //Get请求不缓存,缓存键由url和请求体参数组成
        if (request.method().toLowerCase().equals("get")) {
            return chain.proceed(request);
        }

        Buffer requestBuffer = new Buffer();
        // Non-GET requests are expected to carry a body; it is copied into a buffer and decoded as
        // UTF-8 to form the parameter part of the cache key.
        request.body().writeTo(requestBuffer);
        String params = requestBuffer.readString(Charset.forName("UTF-8"));

        //判断是否需要缓存
        boolean isHomeUpdate = CacheUrlUtil.checkNeedCache(httpUrl);
        //判断需要超过20条一次清除
        boolean overCache = CacheUrlUtil.checkNeedCacheWithMaxCount(httpUrl);
        //只缓存第一页面
        boolean onlyCacheFirstPage = CacheUrlUtil.checkNeedCacheFirstPage(httpUrl);
        boolean openCircuitErrorBreaker = CacheUrlUtil.isCircuitBreaker();

        // A URL that matches none of the three cache rules skips the cache for both reading and
        // writing.
        if (!isHomeUpdate && !overCache && !onlyCacheFirstPage) {
            return chain.proceed(request);
        }

        if (openCircuitErrorBreaker || !NetworkUtils.isConnected(APPConfig.getApplication())) {//如果打开了熔断器,或者没网
            return readCache(chain, params, httpUrl);
        } else {
            return writeCache(chain, params, httpUrl, overCache, onlyCacheFirstPage);
        }
    }


    /**
     * 请求网络并存储结果,失败时读取缓存
     */
    private Response writeCache(Chain chain, String params, String httpUrl,
                                boolean overCache, boolean onlyCacheFirstPage) throws IOException {

        Response resultResponse;
        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);

        Logger.e("originalResponse.pro" + originalResponse.protocol());

        // The unsuccessful response is closed before the fallback so its connection is released;
        // the caller then gets the cached body, or an empty one, with code 200.
        if (!originalResponse.isSuccessful()) {
            Logger.e("访问网络失败----");
            originalResponse.close();
            return readCache(chain, params, httpUrl);
        }

//        获取原始ResponseBody
        ResponseBody responseBody = originalResponse.body();

//    获取ContentType
        MediaType mediaType = responseBody.contentType();
        Logger.e("type.pro" + mediaType);

        // bytes() consumes the original body, so the response is rebuilt with a new body made from
        // these same bytes, which are also what gets cached.
        byte[] responseBytes = responseBody.bytes();

        // 60 * 60 * 24 = 86400 seconds, written into the rewritten Cache-Control header.
        int maxAge = 60 * 60 * 24*1; //1天
        resultResponse = originalResponse.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, max-age=" + maxAge)
                .body(ResponseBody.create(responseBytes, mediaType))
                .message("this is loaded from remote")
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .build();

        Logger.e("参数params==" + params);
        cacheResponse(httpUrl, params, resultResponse, responseBytes, overCache, onlyCacheFirstPage);

        return resultResponse;
    }

    /**
     * 将返回结果存储
     */
    private void cacheResponse(String httpUrl,
                               String params,
                               Response resultResponse,
                               byte[] responseBytes,
                               boolean overCache,
                               boolean onlyCacheFirstPage) throws IOException {

        // A body of exactly {} becomes the empty string, so such a request is keyed by its URL
        // alone; readCache applies the same rule so lookups match.
        params = params.equals("{}") ? "" : params;
        if (overCache) {//需要长度判断，需要清除
            // Called with the limit 20 before this response is stored, for URLs under the
            // maximum-count rule.
            UrlCacheManager.getInstance().deleteUrlCacheByUrl(httpUrl, 20);
        }

        //判断是否第一页
        if (onlyCacheFirstPage && !params.contains("\"pageNum\":1")) {
            return;
        }

        //存储缓存
        String key = httpUrl + params;
        // The key is the same httpUrl + params concatenation that readCache looks up; the body is
        // stored as UTF-8 text together with the current time in milliseconds.
        UrlCaCheEntry urlCaCheEntry = new UrlCaCheEntry(httpUrl, params, new String(responseBytes, "UTF-8"), key, System.currentTimeMillis());
        UrlCacheManager.getInstance().insertUrlCache(urlCaCheEntry);
    }

    /**
     * 读取缓存的数据
     */
    private Response readCache(Chain chain, String params, String httpUrl) {
        //读取缓存
        Request request = chain.request();
        String responseJson = "";

        params = params.equals("{}") ? "" : params;
        // With no stored entry, responseJson stays empty, so the caller still gets code 200 with
        // an empty application/json body.
        UrlCaCheEntry urlCaCheEntry = UrlCacheManager.getInstance().queryUrlCaCheEntryByKey(httpUrl + params);
        if (urlCaCheEntry != null) {
            responseJson = urlCaCheEntry.getValue();
        }

        Logger.e("渠道的缓存===" + responseJson);

        int maxAge = 60 * 60 * 24*1; //1天
        return new Response.Builder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, max-age=" + maxAge)
                .body(ResponseBody.create(responseJson.getBytes(), MediaType.parse("application/json")))
                .request(request)
                .message("this is loaded from cache")
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .build();
    }
}
