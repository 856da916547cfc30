/*
 * OkHttp interceptor that rewrites each request through HttpMethods.getHttpRequest, logs the whole
 * response body, and returns a copy of the response carrying a fresh body built from that text.
 */
package com.calnotec.loupan.hn.modle.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpCommonGateWayInterceptor implements Interceptor {

    @Override
    public Response intercept (Chain chain) throws IOException {
        Request original = chain.request();
        Request request = HttpMethods.getHttpRequest(original);
        Response response = chain.proceed(request);
        // string() reads the entire body into memory and consumes it, so a new body must be
        // attached before the response is returned.
        String string = response.body().string();
        Log.e("httpCommon",string);
        if(response.body() != null) {
            ResponseBody body = ResponseBody.create(response.body().contentType(), string);
            return response.newBuilder().body(body).build();
        }
        return response;
    }
}
