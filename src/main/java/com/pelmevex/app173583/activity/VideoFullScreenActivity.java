// Plain screen of the larger program, standing for a video in full screen. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.activity;

import com.qianfanyun.base.base.BaseActivity;

public class VideoFullScreenActivity extends BaseActivity {
}
