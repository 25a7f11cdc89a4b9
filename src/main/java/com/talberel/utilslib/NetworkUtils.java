/*
 * Network helpers that reach the system connectivity service through the application held by
 * ActivityTracker, so ActivityTracker.init must run first.
 */
package com.talberel.utilslib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络相关工具类
 */
public final class NetworkUtils {

    /**
     * 网络类型
     */
    public enum NetworkType {
        /**
         * wifi网络
         */
        NETWORK_WIFI,
        /**
         * 4g网络
         */
        NETWORK_4G,
        /**
         * 3g网络
         */
        NETWORK_3G,
        /**
         * 2g网络
         */
        NETWORK_2G,
        /**
         * 未知网络
         */
        NETWORK_UNKNOWN,
        /**
         * 没有网络
         */
        NETWORK_NO
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) ActivityTracker.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network means no connection and yields false, as does a network that
        // exists but is not connected.
        return info != null && info.isConnected();
    }

}
