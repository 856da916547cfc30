/*
 * Reads the active network from ConnectivityManager. It answers whether the device is connected,
 * and which of the NetType kinds that connection is. Both public methods go through
 * getActiveNetworkInfo.
 */
package com.calnotec.basics.util.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具类
 */
public class NetUtils {

    /**
     * The kind of connection an activity is told about when the network comes back.
     */
    public enum NetType {
        /**
         * NONE is returned only when no connected network is active.
         */
        WIFI, MOBILE, ETHERNET, NONE
    }

    /**
     * True when a connected network is active.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 获取当前网络类型
     */
    public static NetType getAPNType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A network that is active but not yet connected counts as NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetType.WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetType.ETHERNET;
            // Any connection type other than WIFI or ETHERNET, not only cellular, is reported as
            // MOBILE.
            default:
                return NetType.MOBILE;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service yields null, which both callers treat as having no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
