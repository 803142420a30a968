/*
 * Each public method builds one report address from the host string resource, a content type, a
 * target id and a user id, and opens it through the app's link router.
 */
package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app173583.R;
import com.wangjing.utilslibrary.ResourceUtil;

/**
 * Reporting content is a page of the site, opened with what is reported.
 */
public class ReportHelper {

    public static void reportPost(Context context, int tid, int authorId) {
        open(context, "thread", tid, authorId);
    }

    public static void reportPai(Context context, int belongId, int uid) {
        open(context, "pai", belongId, uid);
    }

    public static void reportContent(Context context, int belongId) {
        // No user is known here, so 0 goes in as the uid.
        open(context, "content", belongId, 0);
    }

    public static void reportContentOfUser(Context context, int belongId, int uid) {
        open(context, "content", belongId, uid);
    }

    private static void open(Context context, String type, int id, int uid) {
        // Example: reportPost(ctx, 12, 5) opens host followed by
        // "report?type=thread&target_id=12&uid=5".
        Screens.openWeb(context, ResourceUtil.getString(R.string.host) + "report?type=" + type
                + "&target_id=" + id + "&uid=" + uid);
    }
}
