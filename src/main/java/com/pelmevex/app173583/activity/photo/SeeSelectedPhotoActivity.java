package com.pelmevex.app173583.activity.photo;

import com.qianfanyun.base.base.BaseActivity;

public class SeeSelectedPhotoActivity extends BaseActivity {
}
