package com.pelmevex.app173583.fragment.circle;

import com.qianfanyun.base.base.BaseActivity;

public class OtherZhibuActivity extends BaseActivity {
}
