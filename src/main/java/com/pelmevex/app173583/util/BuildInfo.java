/*
 * Reads package data through the context held by AppContextHolder, so it depends on that holder
 * already having a context. Both methods return an empty string instead of throwing: getChannel
 * when the package or meta-data entry is missing, and getAppSign on any exception.
 */
package com.pelmevex.app173583.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.wangjing.utilslibrary.AppContextHolder;

import java.security.MessageDigest;

/** The app's release channel (manifest meta-data UMENG_CHANNEL) and its signature. */
public class BuildInfo {

    public static String getChannel() {
        Context context = AppContextHolder.getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data. The value may be a number
            // as well as a string, so String.valueOf turns it into text.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * MD5 of the package's signing certificate in lower-case hex, or "" when it has none.
     */
    public static String getAppSign() {
        Context context = AppContextHolder.getAppContext();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            // Only the first signature is hashed.
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The 0xff mask makes each byte print as exactly two hex digits, for example -1 as
                // "ff", so the 16-byte MD5 gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
