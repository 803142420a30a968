// Plain screen of the larger program, standing for editing a picture before it is published. It
// shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.photo.refactor;

import com.qianfanyun.base.base.BaseActivity;

public class NewPublishEditPhotoActivity extends BaseActivity {
}
