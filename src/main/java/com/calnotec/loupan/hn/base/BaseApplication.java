/*
 * Application entry point. onCreate sets up the identity verification, map, push and
 * screen-scaling SDKs. App-wide state lives in static fields: the context, SSL parameters, server
 * path, dictionary configs and province list. The province list is read from city.json on a
 * background thread, so it stays null until that thread finishes. Font scaling from system
 * settings is reset whenever resources are requested.
 */
package com.calnotec.loupan.hn.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.security.realidentity.RPVerify;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.calnotec.basics.popup.AddressPicker;
import com.calnotec.loupan.hn.modle.entity.ConfigsBean;
import com.calnotec.loupan.hn.modle.http.HttpsUtils;
import com.calnotec.loupan.hn.util.StringUtil;
import com.calnotec.loupan.hn.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class BaseApplication extends MultiDexApplication {

    //上下文;
    public static Context mContext = com.calnotec.loupan.hn.common.base.BaseApplication.getInstance();
    /**
     * Built once at class load and again in onCreate, so code that runs before onCreate still sees
     * a value.
     */
    public static HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
    public static String mServer = "/app-master/";
    /**
     * Copies whatever mServer holds when the class loads. Later changes to mServer do not carry
     * over.
     */
    public static String SERVER_DEF = mServer;
    public static boolean isNetwork = true;

    public static String htrz;


    /**
     * 所有的字典表配置项.
     */
    public static List<ConfigsBean.UrlConfigs> urlConfigs = new ArrayList<>();
    /**
     * volatile, so the list assigned by the loader thread is visible to other threads. Null means
     * loading has not finished.
     */
    public static volatile ArrayList<AddressPicker.Province> provinceArrayList;

    //get方法
    public static List<ConfigsBean.UrlConfigs> getUrlConfigs() {
        return urlConfigs;
    }

    public static boolean isHtrz() {
        // Returns true unless htrz is exactly "1". For example, null, empty or "0" give true,
        // while "1" gives false.
        if (StringUtil.isNullOrEmpty(htrz) || !htrz.equals("1")) {
            return true;
        }
        return false;
    }

    /**
     * 讲完整的字典表值通过application缓存起来.
     */
    public static void setUrlConfigs(List<ConfigsBean.UrlConfigs> configs) {
        // The list is cleared and refilled in place, so a list obtained earlier from getUrlConfigs
        // sees the new entries. Passing null clears the list and then throws from addAll.
        urlConfigs.clear();
        urlConfigs.addAll(configs);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the context taken from the common BaseApplication at class load with this
        // instance.
        mContext = this;
        // 初始化sdk
        RPVerify.init(mContext);
        sslParams = HttpsUtils.getSslSocketFactory(null, null, null);
        //百度地图的LBS定位早于所有网络服务的调用
        initBaiduLBS();
        HttpsUtils.handleSSLHandshake();
        AutoSizeConfig.getInstance().getUnitsManager().setSupportDP(false).setSupportSP(false).setSupportSubunits(Subunits.PT);

        initProvince();

        //JPush初始化
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initProvince() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AddressPicker.Province> list = new ArrayList<>();
                try {
                    // An empty file, or a read or parse error (printed), leaves the list empty.
                    // Either way the list is still assigned, so readers get an empty list, never
                    // null, once the thread has run.
                    String city = SystemUtil.readText("city.json");
                    if (!TextUtils.isEmpty(city))
                        list.addAll(JSON.parseArray(city, AddressPicker.Province.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                provinceArrayList = list;
            }
        }).start();
    }


    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        // Returns true only when some running process has both this pid and the main process name
        // from the application info.
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    private void initBaiduLBS() {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(this);
        //设置使用的坐标类型为BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {//非默认值
            // Calling getResources here applies the reset below as soon as a non-default font
            // scale arrives.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1) {
            //非默认值
            android.content.res.Configuration newConfig = new android.content.res.Configuration();
            // setToDefaults sets fontScale back to 1. The full default configuration is what gets
            // applied, not fontScale alone.
            newConfig.setToDefaults();//设置默认
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void clearAll() {
        // Only the dictionary configs are cleared. The other static fields keep their values.
        urlConfigs.clear();
    }
}
