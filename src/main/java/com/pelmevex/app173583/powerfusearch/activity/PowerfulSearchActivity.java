package com.pelmevex.app173583.powerfusearch.activity;

import com.qianfanyun.base.base.BaseActivity;

public class PowerfulSearchActivity extends BaseActivity {
}
