// Plain screen of the larger program, standing for a paid video's detail page, given video_id,
// progress, from_list; the progress goes back to progressCallback. It shows nothing; the README
// lists it under "Plain screens".
package com.pelmevex.app173583.fragment.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

import callback.MapAddressCallback;

public class PayContentVideoDetailActivity extends BaseActivity {
    /** Gets the video back (with the play progress) when the screen closes; an Intent cannot carry it. */
    public static MapAddressCallback<ContentPayVideoInfo> progressCallback;

    public static void naveToActivity(Context context, String videoId) {
        naveToActivity(context, videoId, 0, false, null);
    }

    public static void naveToActivity(Context context, String videoId, long progress, boolean fromList,
                                      MapAddressCallback<ContentPayVideoInfo> callback) {
        progressCallback = callback;
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("video_id", videoId);
        intent.putExtra("progress", progress);
        intent.putExtra("from_list", fromList);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
