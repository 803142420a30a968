package com.qianfanyun.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Lets an online action go ahead only with a network connection; otherwise says so.
 */
public class NetworkUtil {

    public static boolean isAllowed(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        Toast.makeText(context, "网络不可用，请检查网络", Toast.LENGTH_SHORT).show();
        return false;
    }
}
