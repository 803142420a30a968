// Plain screen of the larger program, standing for the pai posts nearby. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Pai;

import com.qianfanyun.base.base.BaseActivity;

public class Pai_NearDynamicActivity extends BaseActivity {
}
