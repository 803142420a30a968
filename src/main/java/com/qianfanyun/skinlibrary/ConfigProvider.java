/*
 * Holds one parsed Config for the whole process. On first use it reads the raw resource
 * skin_config as UTF-8 text and maps it with Gson, so every getConfig caller shares the same
 * objects. getJson uses the same stream reader for asset files.
 */
package com.qianfanyun.skinlibrary;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.pelmevex.app173583.R;
import com.qianfanyun.skinlibrary.bean.config.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's skin configuration (login style, colours, copy, bottom-tab modules), packaged as the
 * raw resource skin_config.json and read once.
 */
public class ConfigProvider {

    private static ConfigProvider instance;
    private final Config config;

    private ConfigProvider(Context context) {
        String json;
        try {
            json = read(context.getResources().openRawResource(R.raw.skin_config));
        } catch (IOException e) {
            // An unreadable resource fails the first getInstance call instead of yielding a null
            // config.
            throw new IllegalStateException("skin_config unreadable", e);
        }
        config = new Gson().fromJson(json, Config.class);
    }

    public static synchronized ConfigProvider getInstance(Context context) {
        if (instance == null) {
            // The singleton keeps the application context, not whichever context the first caller
            // passes.
            instance = new ConfigProvider(context.getApplicationContext());
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The text of an asset file, or "" when the app has no such asset.
     */
    public static String getJson(AssetManager assets, String fileName) {
        try {
            return read(assets.open(fileName));
        } catch (IOException e) {
            // Every IOException, not only a missing file, yields "".
            return "";
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop; a 0 would also stop it.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            // The stream is closed even when reading or decoding fails.
            in.close();
        }
    }
}
