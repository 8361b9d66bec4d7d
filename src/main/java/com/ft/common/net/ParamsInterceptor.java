/*
 * Resends the body of every POST as an application/json body with the same text; other methods
 * pass through unchanged.
 */
package com.ft.common.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ParamsInterceptor implements Interceptor {
    /**
     * 将post请求体以application/json重新提交
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        String httpUrl = request.url().host();
        Request.Builder requestBuilder = request.newBuilder();
        //针对get/post请求分别处理
        String method = request.method();
        if (method.equalsIgnoreCase("post")) {
            //获取requestbody 判断构造body
            RequestBody oldRequestBody = request.body();
            if (oldRequestBody != null) {
                // The old body is read fully into a string so it can be replaced; its original
                // content type is dropped in favour of application/json.
                String oldParamsJson = bodyToString(oldRequestBody);
                request = requestBuilder.post(RequestBody.create(MediaType.parse("application/json"), oldParamsJson))
                        .build();
            }
        } else if (method.equalsIgnoreCase("get")) {
            //get请求不做处理
        }

        if (request == null) {
            request = chain.request();
        }
        return chain.proceed(request);
    }


    /**
     * Returns an empty string for a null body, and the text "did not work" when writing the body
     * throws IOException; that text then becomes the new POST body.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
