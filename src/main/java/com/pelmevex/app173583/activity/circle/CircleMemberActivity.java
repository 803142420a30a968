package com.pelmevex.app173583.activity.circle;

import com.qianfanyun.base.base.BaseActivity;

public class CircleMemberActivity extends BaseActivity {
}
