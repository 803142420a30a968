// Plain screen of the larger program, standing for playing a video, given video_path, cover_url,
// width, height, show_long_click_dialog, no_loop. It shows nothing; the README lists it under
// "Plain screens".
package com.pelmevex.app173583.activity.Pai;

import com.qianfanyun.base.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity {
}
