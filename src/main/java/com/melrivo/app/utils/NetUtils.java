/*
 * Reports whether the device has a connected network by asking the system ConnectivityManager for
 * its active network; isNetworkAvailable gives the same answer by delegating to
 * isNetworkConnected.
 */
package com.melrivo.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态判断
 */
public class NetUtils {

    private NetUtils() {
    }

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        // The service is looked up on the application context, and a null service gives false.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network and one that exists but is not yet connected both give false.
        return info != null && info.isConnected();
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
