/*
 * Passes each request on unchanged, then scans every Set-Cookie header of the response for token=
 * and SESSION= pairs. Each value found is stored through SharePreferHelper as the token or the
 * session. Its name=value pair is added to the stored cookie string only if that string has no
 * entry of the same name. The response itself is returned unchanged.
 */
package com.calnotec.loupan.hn.modle.http;

import android.text.TextUtils;

import com.calnotec.loupan.hn.util.SharePreferHelper;
import com.calnotec.loupan.hn.util.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:这里就可以获取到Cookies了，取出存入sharePreference
 */
public class SaveCookiesInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            for (String header : originalResponse.headers("Set-Cookie")) {
                if (!TextUtils.isEmpty(header) && header.contains("token=")) {
                    // For "a=1; token=abc; Path=/", cookieStr is "token=abc; Path=/" and end is 9.
                    // The pair is "token=abc" and the value at offsets 6 to 9 is "abc"; with no
                    // ';' the pair runs to the end.
                    String cookieStr = header.substring(header.indexOf("token="));
                    int end = cookieStr.indexOf(";");
                    if (end < 0) {
                        end = cookieStr.length();
                    }
                    if (StringUtil.isNullOrEmpty(SharePreferHelper.getCookie())) {
                        SharePreferHelper.setCookie(cookieStr.substring(0, end));
                    } else {
                        // Once the stored cookie holds a token= entry it is left as is, though
                        // setToken below still takes the newer value.
                        if(!SharePreferHelper.getCookie().contains("token=")){
                            String cookie = SharePreferHelper.getCookie() + ";" + cookieStr.substring(0, end);
                            SharePreferHelper.setCookie(cookie);
                        }
                    }
                    String token = cookieStr.substring(6, end);
                    SharePreferHelper.setToken(token);
                }

                if (!TextUtils.isEmpty(header) && header.contains("SESSION=")) {
                    String cookieStr = header.substring(header.indexOf("SESSION="));
                    int end = cookieStr.indexOf(";");
                    if (end < 0) {
                        end = cookieStr.length();
                    }
                    if (StringUtil.isNullOrEmpty(SharePreferHelper.getCookie())) {
                        SharePreferHelper.setCookie(cookieStr.substring(0, end));
                    } else {
                        if(!SharePreferHelper.getCookie().contains("SESSION=")){
                            String cookie = SharePreferHelper.getCookie() + ";" + cookieStr.substring(0, end);
                            SharePreferHelper.setCookie(cookie);
                        }
                    }
                    // 8 is the length of "SESSION=", just as 6 is the length of "token=" above.
                    String session = cookieStr.substring(8, end);
                    SharePreferHelper.setSession(session);
                }

            }
        }
        return originalResponse;
    }
}
