// Plain screen of the larger program, standing for the carrier's one-click registration. It shows
// nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.login;

import com.qianfanyun.base.base.BaseActivity;

public class OneClickRegisterActivity extends BaseActivity {
}
