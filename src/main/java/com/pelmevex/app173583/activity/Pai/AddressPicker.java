/*
 * Starts map screens and keeps the caller's listener in one static field, which is how a chosen
 * place can come back. open, show and showMap all build the same FreeMapActivityWithNavigation
 * intent. chooseAddress instead starts BaiduMapActivity with an address type and no address or
 * title. Each entry point overwrites callback before starting, so only the latest caller's
 * listener is held.
 */
package com.pelmevex.app173583.activity.Pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app173583.activity.Chat.BaiduMapActivity;
import com.pelmevex.app173583.activity.Chat.FreeMapActivityWithNavigation;
import com.qianfanyun.base.entity.MapAddressResultData;

import callback.MapAddressCallback;

/**
 * Opens the map screens: open, show and showMap show a place with the way there, chooseAddress
 * picks a place. The place chosen goes to the callback; an Intent cannot carry it.
 */
public class AddressPicker {
    /**
     * Static, so it outlives the screen that set it and keeps that listener until the next call
     * replaces it.
     */
    public static MapAddressCallback<MapAddressResultData> callback;

    /**
     * Latitude and longitude are passed through as strings, unchanged.
     */
    public static void open(Context context, String latitude, String longitude, String address, boolean showNavigation,
                            String title, MapAddressCallback<MapAddressResultData> listener) {
        callback = listener;
        Intent intent = new Intent(context, FreeMapActivityWithNavigation.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        intent.putExtra("show_navigation", showNavigation);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /**
     * Both show and showMap forward every argument to open without change.
     */
    public static void show(Context context, String latitude, String longitude, String address, boolean showNavigation,
                            String title, MapAddressCallback<MapAddressResultData> listener) {
        open(context, latitude, longitude, address, showNavigation, title, listener);
    }

    public static void showMap(Context context, String latitude, String longitude, String address, boolean showNavigation,
                               String title, MapAddressCallback<MapAddressResultData> listener) {
        open(context, latitude, longitude, address, showNavigation, title, listener);
    }

    /**
     * Sends no address or title extras; address_type carries the int exactly as given.
     */
    public static void chooseAddress(Context context, String latitude, String longitude, int addressType,
                                     MapAddressCallback<MapAddressResultData> listener) {
        callback = listener;
        Intent intent = new Intent(context, BaiduMapActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address_type", addressType);
        start(context, intent);
    }

    /**
     * Starting an activity from a non-Activity context such as the application needs
     * FLAG_ACTIVITY_NEW_TASK or startActivity throws; an Activity context opens the map in its own
     * task.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
