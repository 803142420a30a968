package com.pelmevex.app173583.activity.live;

import com.qianfanyun.base.base.BaseActivity;

public class LiveFinishActivity extends BaseActivity {
}
