package com.pelmevex.app173583.activity.My;

import com.qianfanyun.base.base.BaseActivity;

public class PersonDetailActivity extends BaseActivity {
}
