// Plain screen of the larger program, standing for a thread's page in base-function mode, given
// tid. It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.basefunction;

import com.qianfanyun.base.base.BaseActivity;

public class BaseFunctionPostActivity extends BaseActivity {
}
