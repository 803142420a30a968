// Plain screen of the larger program, standing for editing a video before it is published. It shows
// nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.publish.edit.video;

import com.qianfanyun.base.base.BaseActivity;

public class NewPublishEditVideoActivity extends BaseActivity {
}
