package com.syterix.fitmama.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks on the active network. The instance form is injected; the static form
 * serves views that only have a Context.
 */
public class InternetTools {

    private final Context mContext;

    public InternetTools(Context context) {
        mContext = context;
    }

    public boolean isOnline() {
        return isOnline(mContext);
    }

    public boolean isWifiConnection() {
        NetworkInfo info = getActiveNetworkInfo(mContext);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
