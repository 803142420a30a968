/*
 * Shows the end-of-live summary from string extras: the avatar is loaded from "avatar", the
 * figures duration, hot, look, gift and num are joined into one multi-line text, and the close
 * button only finishes the screen.
 */
package com.pelmevex.app173583.activity.live;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;

import imageloader.ImageLoader;

/** The summary of the live the host has just ended: its duration, heat, viewers and gifts. */
public class LiveFinishActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_finish);
        // Without extras an empty Bundle is read, so each getString yields null rather than the
        // call failing on a null Bundle.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        ImageLoader.load((ImageView) findViewById(R.id.iv_live_avatar), extras.getString("avatar"));
        ((TextView) findViewById(R.id.tv_live_summary)).setText("直播已结束\n直播时长 " + extras.getString("duration")
                + "\n热度 " + extras.getString("hot") + "\n观看 " + extras.getString("look") + "\n礼物 " + extras.getString("gift")
                + "\n累计直播 " + extras.getString("num") + " 场");
        findViewById(R.id.tv_live_close).setOnClickListener(v -> finish());
    }
}
