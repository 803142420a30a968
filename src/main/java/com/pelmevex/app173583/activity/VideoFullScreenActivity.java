package com.pelmevex.app173583.activity;

import com.qianfanyun.base.base.BaseActivity;

public class VideoFullScreenActivity extends BaseActivity {
}
