/*
 * Click handler for one grid cell that opens the paid-video detail screen for its item. It passes
 * the id as a string, along with the context the list adapter inherited, read through
 * VideoListAdapter.contextOf.
 */
package com.pelmevex.app173583.activity.infoflowmodule;

import android.view.View;

import com.pelmevex.app173583.fragment.video.PayContentVideoDetailActivity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;

public class VideoClickListener implements View.OnClickListener {
    public final VideoListAdapter videoListAdapter;
    public final ContentPayVideoInfo info;

    public VideoClickListener(VideoListAdapter videoListAdapter, ContentPayVideoInfo contentPayVideoInfo) {
        this.videoListAdapter = videoListAdapter;
        this.info = contentPayVideoInfo;
    }

    @Override
    public void onClick(View v) {
        PayContentVideoDetailActivity.naveToActivity(VideoListAdapter.contextOf(videoListAdapter), info.getId() + "");
    }
}
