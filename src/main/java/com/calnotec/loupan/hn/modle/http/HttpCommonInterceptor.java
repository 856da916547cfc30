/*
 * Rewrites every outgoing request onto HttpMethods.HOST_COMMON and sends it on, logging the
 * request and the response text. getUrlIndex finds where the path starts after the host.
 * getServerUrl chooses a server prefix for that path. HttpMethods.getHttpRequest then adds area
 * and Authorization values before chain.proceed. Responses from three download paths are returned
 * untouched; any other response body is read in full, logged and rebuilt into a new response.
 */
package com.calnotec.loupan.hn.modle.http;

import android.util.Log;

import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.modle.entity.ConfigsBean;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpCommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String url = request.url().toString();
        Log.i("httpCommon", ">>request:" + request.method() + " " + url);
        Log.i("httpCommon", ">>Authorization:<hidden>" +
                "\n  divisionId=="+SharePreferHelper.getdivisionId()+"area="+SharePreferHelper.getArea());

        // Rewrite the request onto the configured server, keeping the path after the host
        String serverUrl = getServerUrl(url.substring(getUrlIndex(url) + 1));
        Request newRequest = request.newBuilder()
                .url(HttpUrl.parse(serverUrl))
                .build();
        Log.i("httpCommon", ">>newUrl:" + newRequest.url());

        // getHttpRequest decorates the rewritten request, and it builds a new request only for
        // POST and GET.
        okhttp3.Response response = chain.proceed(HttpMethods.getHttpRequest(newRequest));
        // File downloads are passed through without reading the body
        if (response.body() != null && serverUrl.contains("giga/plat/api/contract/download")||
                response.body() != null && serverUrl.contains("esign-service/api/esign/contract/downFile")||
                response.body() != null && serverUrl.contains("esign-service/api/esign/contract/downloadFileByPath")) {
            // Returning before string() leaves the download stream unread, so the caller reads the
            // file body directly.
            return response;
        }
        // string() reads and closes the body, so the response is rebuilt below around a new body
        // with the same text and content type. Passing the original on would give callers an
        // already-consumed body.
        String resStr = response.body().string();
        Log.e("httpCommon", resStr);
        System.out.println("httpCommon:"+resStr);
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), resStr)).build();
    }

    /**
     * Position of the third '/' in the url, i.e. the start of the path.
     */
    public int getUrlIndex(String href) {
        int count = 0;
        Matcher slashMatcher = Pattern.compile("/").matcher(href);
        while (slashMatcher.find()) {
            count++;
            if (count == 3) {
                break;
            }
        }
        return slashMatcher.start();
    }

    private String getServerUrl(String urlStr) {
        StringBuffer newUrl = new StringBuffer(HttpMethods.HOST_COMMON);
        // These two paths skip the config lookup and go straight under the common host, e.g.
        // "esign-service/a" becomes HOST_COMMON + "/esign-service/a".
        if(urlStr.equalsIgnoreCase("app-server/api/comm/remind")){
            return newUrl.append("/").append(urlStr).toString();
        }else if(urlStr.contains("esign-service/")){
            return newUrl.append("/"+urlStr).toString();
        }
        // The first config whose path equals urlStr or occurs inside it wins, so list order
        // matters. A match with server "s" yields HOST_COMMON + "/s/" + urlStr.
        List<ConfigsBean.UrlConfigs> urlConfigs = BaseApplication.getUrlConfigs();
        for (ConfigsBean.UrlConfigs urlConfigs1 : urlConfigs
        ) {
            if (urlConfigs1.getPath().equalsIgnoreCase(urlStr) || urlStr.contains(urlConfigs1.getPath())) {
                StringBuffer newUrl1 = newUrl.append("/" + urlConfigs1.getServer() + "/" + urlStr);
                Log.e("httpCommon:", urlStr);
                return newUrl1.toString();
            }
        }
        // No '/' is inserted before SERVER_DEF or between it and urlStr, so any separator comes
        // from SERVER_DEF itself.
        return newUrl.append(BaseApplication.SERVER_DEF + urlStr).toString();
    }


}
