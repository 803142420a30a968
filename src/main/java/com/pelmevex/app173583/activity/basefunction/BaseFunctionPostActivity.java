package com.pelmevex.app173583.activity.basefunction;

import com.qianfanyun.base.base.BaseActivity;

public class BaseFunctionPostActivity extends BaseActivity {
}
