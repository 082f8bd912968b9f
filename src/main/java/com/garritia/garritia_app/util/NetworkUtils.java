/*
 * Reports whether the device has a connected network by asking the system ConnectivityManager for
 * its active network info.
 */
package com.garritia.garritia_app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isConnected(Context ctx) {
        NetworkInfo networkInfo = getNetworkInfo(ctx);
        return networkInfo != null && networkInfo.isConnected();
    }

    private static NetworkInfo getNetworkInfo(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, which isConnected treats as offline.
        return cm.getActiveNetworkInfo();
    }

}
