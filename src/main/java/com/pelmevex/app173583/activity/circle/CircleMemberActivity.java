// Plain screen of the larger program, standing for a circle's members. It shows nothing; the README
// lists it under "Plain screens".
package com.pelmevex.app173583.activity.circle;

import com.qianfanyun.base.base.BaseActivity;

public class CircleMemberActivity extends BaseActivity {
}
