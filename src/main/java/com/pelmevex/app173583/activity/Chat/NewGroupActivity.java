package com.pelmevex.app173583.activity.Chat;

import com.qianfanyun.base.base.BaseActivity;

public class NewGroupActivity extends BaseActivity {
}
