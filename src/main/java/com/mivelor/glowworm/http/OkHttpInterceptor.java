/*
 * OkHttp interceptor that logs the method and URL, passes the request down the chain unchanged,
 * then logs the status code. For JSON or text bodies it also logs up to the first 2048 bytes.
 */
package com.mivelor.glowworm.http;

import com.mivelor.glowworm.utils.AppLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the start of its answer; the answer itself passes on unread.
 */
public class OkHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        AppLog.e("request: " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        String type = response.body() != null && response.body().contentType() != null
                ? response.body().contentType().toString() : "";
        // peekBody copies at most 2048 bytes without consuming the body, so the caller still reads
        // the full answer. A missing body or content type gives "", so nothing is peeked.
        AppLog.e("response: " + response.code() + " " + request.url()
                + (type.contains("json") || type.startsWith("text") ? " " + response.peekBody(2048).string() : ""));
        return response;
    }
}
