// Plain screen of the larger program, standing for the guide pages of the first start. It shows
// nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity;

import com.qianfanyun.base.base.BaseActivity;

public class GuideActivity extends BaseActivity {
}
