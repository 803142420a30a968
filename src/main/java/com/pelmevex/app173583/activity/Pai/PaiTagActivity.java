package com.pelmevex.app173583.activity.Pai;

import com.qianfanyun.base.base.BaseActivity;

public class PaiTagActivity extends BaseActivity {
}
