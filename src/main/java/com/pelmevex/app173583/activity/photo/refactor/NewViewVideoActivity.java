package com.pelmevex.app173583.activity.photo.refactor;

import com.qianfanyun.base.base.BaseActivity;

public class NewViewVideoActivity extends BaseActivity {
}
