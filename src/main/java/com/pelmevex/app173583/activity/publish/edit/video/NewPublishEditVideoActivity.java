package com.pelmevex.app173583.activity.publish.edit.video;

import com.qianfanyun.base.base.BaseActivity;

public class NewPublishEditVideoActivity extends BaseActivity {
}
