package com.pelmevex.app173583.activity.Forum;

import com.qianfanyun.base.base.BaseActivity;

public class Forum_AllActivity extends BaseActivity {
}
