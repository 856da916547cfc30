/*
 * OkHttp interceptor that copies the cookie string kept in shared preferences into a Cookie header
 * on each outgoing request before passing it down the chain.
 */
package com.calnotec.loupan.hn.modle.http;

import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:把SaveCookiesInterceptor保存的Cookies加到请求头
 */
public class ReadCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookie = SharePreferHelper.getCookie();
        // A null or empty stored cookie leaves the request unchanged.
        if (!StringUtil.isNullOrEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
