/*
 * Creates the app's two Retrofit services and their OkHttp clients, and holds helpers that stamp
 * stored area, token and access token values onto requests. createApiServiceCommon and
 * createFileServieCommon each build their service once under a lock on HttpMethods.class, then
 * return the cached instance; both write the shared retrofit field. The two clients carry the same
 * interceptor chain, timeouts and TLS settings from BaseApplication.sslParams. getHttpRequest is
 * called from HttpCommonInterceptor. It sends POST requests through getFormBody and requestBuild,
 * and GET requests through addQueryParameters and requestBuild.
 */
package com.calnotec.loupan.hn.modle.http;

import com.google.gson.Gson;
import com.calnotec.loupan.hn.base.BaseApplication;
import com.calnotec.loupan.hn.util.SharePreferHelper;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import settings.NetworkSettings;

public class HttpMethods {
    /**
     * 通用地址
     */
    public static final String HOST_COMMON = NetworkSettings.getBaseUrl().replaceAll("/+$", "");

    private static ApiServiceCommon apiServiceCommon;
    public static FileServie fileServie;

    /**
     * 文件地址
     */
    public static final String FILE_URL_COMMON = HOST_COMMON;
    /**
     * Ends with "path=", so a file path is expected to be appended as that query value.
     */
    public static final String IMG_URL = FILE_URL_COMMON + "/app-master/api/file/img?path=";

    /**
     * Both factory methods share this field, and whichever builds last overwrites it; the services
     * themselves are kept in their own fields.
     */
    private static Retrofit retrofit;

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * clients. The client is built with isGateway false, so HttpCommonInterceptor rewrites its
     * URLs.
     */
    public static <T> ApiServiceCommon createApiServiceCommon() {
        if (apiServiceCommon == null) {
            synchronized (HttpMethods.class) {
                if (apiServiceCommon == null) {
                    final OkHttpClient okHttpClient = provideAPIClient(false);
                    retrofit = new Retrofit.Builder()
                            .client(okHttpClient)
                            .addConverterFactory(ResponseConvertFactory.create(new Gson()))
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .baseUrl(HOST_COMMON)
                            .build();
                    apiServiceCommon = retrofit.create(ApiServiceCommon.class);
                }
            }
        }

        return apiServiceCommon;
    }
    /**
     * Same lazy pattern as createApiServiceCommon but with provideFileClient. Both lock on the
     * same class object, so the two services are never built at the same time.
     */
    public static <T> FileServie createFileServieCommon() {
        if (fileServie == null) {
            synchronized (HttpMethods.class) {
                if (fileServie == null) {
                    final OkHttpClient okHttpClient = provideFileClient();
                    retrofit = new Retrofit.Builder()
                            .client(okHttpClient)
                            .addConverterFactory(ResponseConvertFactory.create(new Gson()))
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .baseUrl(HOST_COMMON)
                            .build();
                    fileServie = retrofit.create(FileServie.class);
                }
            }
        }

        return fileServie;
    }
    private static OkHttpClient provideAPIClient(boolean isGateway) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added: logging, URL rewrite, cookie read,
        // cookie save, network check. HttpCommonInterceptor proceeds with its rewritten request,
        // so every later interceptor sees the new URL.
        httpClientBuilder.addInterceptor(getHttpLoggingInterceptor());

        if (isGateway) {
            httpClientBuilder.addInterceptor(new HttpCommonGateWayInterceptor());
        } else {
            httpClientBuilder.addInterceptor(new HttpCommonInterceptor()); // 添加公共参数
        }

        //保存和读取Cookies
        httpClientBuilder.interceptors().add(new ReadCookiesInterceptor());
        httpClientBuilder.interceptors().add(new SaveCookiesInterceptor());
        //网络检查Interceptor
        httpClientBuilder.interceptors().add(new NetworkCheckInterceptor());

        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(20, TimeUnit.SECONDS);

        // BaseApplication.sslParams must be set before the first service is created, since its
        // fields are read here.
        httpClientBuilder.sslSocketFactory(BaseApplication.sslParams.sSLSocketFactory, BaseApplication.sslParams.trustManager);

        // Delegates to the platform default verifier, so host checks match those of
        // HttpsURLConnection.
        httpClientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        httpClientBuilder.retryOnConnectionFailure(true);

        return httpClientBuilder.build();
    }

    /**
     * Builds the same chain and settings as provideAPIClient with isGateway false.
     */
    private static OkHttpClient provideFileClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpCommonInterceptor httpCommonInterceptor = new HttpCommonInterceptor();
        httpClientBuilder.addInterceptor(getHttpLoggingInterceptor());
        httpClientBuilder.addInterceptor(httpCommonInterceptor);

        //保存和读取Cookies
        httpClientBuilder.interceptors().add(new ReadCookiesInterceptor());
        httpClientBuilder.interceptors().add(new SaveCookiesInterceptor());
        //网络检查Interceptor
        httpClientBuilder.interceptors().add(new NetworkCheckInterceptor());
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(20, TimeUnit.SECONDS);
        httpClientBuilder.sslSocketFactory(BaseApplication.sslParams.sSLSocketFactory, BaseApplication.sslParams.trustManager);
        httpClientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        httpClientBuilder.retryOnConnectionFailure(true);
        return httpClientBuilder.build();
    }

    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor.Level loggerLevel;
        // The level is BODY, but the Logger below ignores every message, so this interceptor
        // prints nothing.
        loggerLevel = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        httpLoggingInterceptor.setLevel(loggerLevel);
        return httpLoggingInterceptor;
    }

    /**
     * 分析请求，增加area、Authorization
     */
    public static Request requestBuild(Request.Builder oldRequest) {
        // The passed builder is changed in place. addHeader appends, so a request that already
        // carries area or Authorization ends up with two values for that header.
        Request.Builder builder = oldRequest;
        builder
                .addHeader("area", SharePreferHelper.getArea())
                .addHeader("Authorization", SharePreferHelper.getAccessToken());
        return builder.build();
    }

    /**
     * 如果是post请求，获取请求体,增加token、Authorization
     */
    public static FormBody getFormBody(Request oldRequest) {
        FormBody.Builder bodyBuild = new FormBody.Builder();

        // The cast relies on the caller having checked that the body is a FormBody, as
        // getHttpRequest does. Existing fields are copied already encoded, and token and
        // Authorization are appended after them even if already present.
        FormBody originalFormBody = (FormBody) oldRequest.body();
        int size = originalFormBody.size();
        for (int i = 0; i < size; i++) {
            bodyBuild.addEncoded(originalFormBody.encodedName(i),originalFormBody.encodedValue(i));
        }

        return bodyBuild
                .addEncoded("token", SharePreferHelper.getToken())
                .addEncoded("Authorization", SharePreferHelper.getAccessToken())
                .build();
    }

    /**
     * 如果是get请求，获取请求链接,增加area、Authorization
     */
    public static HttpUrl addQueryParameters(HttpUrl.Builder urlBuilder) {
        // addQueryParameter encodes the values and appends them, so "?a=1" becomes
        // "?a=1&area=...&Authorization=...".
        return urlBuilder
                .addQueryParameter("area", SharePreferHelper.getArea())
                .addQueryParameter("Authorization", SharePreferHelper.getAccessToken())
                .build();
    }


    public static Request getHttpRequest(Request request) {
        Request newRequest = null;
        // Only POST and GET have cases; for any other method newRequest stays null and null is
        // returned.
        switch (request.method()) {
            case "POST":
                RequestBody body;
                if (request.body() instanceof FormBody) {
                    body = getFormBody(request);
                } else {
                    // Non-form POST bodies, such as JSON, are sent unchanged and only receive the
                    // headers.
                    body = request.body();
                }
                Request.Builder oldBuilder = request.newBuilder().post(body);
                newRequest = requestBuild(oldBuilder);
                break;
            case "GET":
                HttpUrl httpUrl = addQueryParameters(request.url().newBuilder());
                Request.Builder builder = request.newBuilder().url(httpUrl);
                newRequest = requestBuild(builder);
        }

        return newRequest;
    }

}
