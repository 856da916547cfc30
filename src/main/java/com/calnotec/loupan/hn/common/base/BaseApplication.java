/*
 * Application start-up. onCreate records the instance, configures the toolkit and the shared HTTP
 * client with API settings and an auth interceptor, then logs app paths. It continues only when a
 * non-empty SP_REMIND_VERSION is stored. In that case it starts the push and analytics SDKs if the
 * openJGSdk flag allows, and fetches a certificate when no deviceId is stored. The certificate
 * fetch saves the returned data and then calls DeviceIdUtils.requestOaid.
 */
package com.calnotec.loupan.hn.common.base;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.calnotec.loupan.hn.common.bean.BaseEntity;

import net.ellazo.ApiConfig;
import net.ellazo.AuthInterceptor;

import realname.api.RealNameApi;

import storage.SpUtils;

import app.util.ApiCallback2;
import app.util.DeviceIdUtils;

import app.network.ApiClient;

import app.config.AppPaths;

import toolkit.ToolkitManager;

import http.HttpManager;

import request.RequestBuilder;

import log.Logger;

public class BaseApplication extends Application {
    /**
     * Assigned in onCreate and returned by getInstance.
     */
    public static volatile BaseApplication instance;
    public boolean jgSdkEnabled = false;
    /**
     * Created on the first fetchCertificate call and reused after that.
     */
    public RealNameApi apiService;

    public static BaseApplication getInstance() {
        if (instance == null) {
            synchronized (BaseApplication.class) {
                if (instance == null) instance = new BaseApplication();
            }
        }
        return instance;
    }

    public void fetchCertificateIfNeeded() {
        // TextUtils.isEmpty treats a missing value as empty, so the fetch runs unless a non-empty
        // deviceId is stored.
        if (!TextUtils.isEmpty(SpUtils.getString("deviceId"))) return;
        fetchCertificate();
    }

    public final void fetchCertificate() {
        // The service is built from the shared ApiClient only once.
        if (null == apiService) apiService = ApiClient.getInstance().createService(RealNameApi.class);
        RequestBuilder.ApiRequestBuilder.from(apiService.getOaid())
                .callback(new ApiCallback2<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(BaseEntity<String> entity) {
                        // The entity data is saved under "certificate" before requestOaid runs.
                        // This callback overrides only onSuccess.
                        SpUtils.putString("certificate", entity.getData());
                        DeviceIdUtils.requestOaid();
                    }
                })
                .execute();
    }

    public void initPushSdk() {
        Log.e("openJgSdk", "加载极光推送");
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JAnalyticsInterface.init(this);
        JAnalyticsInterface.setDebugMode(false);
        JAnalyticsInterface.initCrashHandler(this);
    }

    public void initSdkIfEnabled() {
        // A missing openJGSdk flag comes back as false here, so the SDKs are not started.
        if (SpUtils.getBoolean("openJGSdk")) {
            initPushSdk();
        } else {
            Log.e("openJgSdk", "不加载极光推送");
        }
        // Becomes true on both branches, including when openJGSdk is false.
        jgSdkEnabled = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other set-up, so getInstance returns this object from this point on.
        instance = this;
        ToolkitManager.init(this, new ToolkitManager.ToolkitConfig()
                .withName("hn-app")
                .withDebug(false)
                .withEnabled(true)
                .withLogPrefix("hn-app >>> ")
                .withPackageName(this.getPackageName()));
        HttpManager.Config.setApiConfig(ApiConfig.create());
        HttpManager.Config.setDefaults(null, null, null);
        HttpManager.Config.addInterceptor(new AuthInterceptor());
        HttpManager.Config.setDebug(false);
        /*应用缓存路径*/
        Logger.log("CACHE_PATH -> " + AppPaths.cacheRoot);
        /*应用文件路径*/
        Logger.log("FILE_PATH -> " + AppPaths.filesRoot);
        Logger.log("FILE_PATH -> " + AppPaths.pdfDir);
        Logger.log("FILE_PATH -> " + AppPaths.pdfCacheDir);
        Logger.log("APK_VERSION -> " + AppPaths.appVersion);
        Logger.log("APK_DEBUG_NAME -> " + AppPaths.debugApkName);
        Logger.log("APK_RELEASE_NAME -> " + AppPaths.releaseApkName);
        // An empty or missing SP_REMIND_VERSION skips both SDK start-up and the certificate fetch.
        if (!TextUtils.isEmpty(SpUtils.getString("SP_REMIND_VERSION"))) {
            initSdkIfEnabled();
            fetchCertificateIfNeeded();
        }
    }
}
