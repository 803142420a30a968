// Plain screen of the larger program, standing for a pai tag's posts. It shows nothing; the README
// lists it under "Plain screens".
package com.pelmevex.app173583.activity.Pai;

import com.qianfanyun.base.base.BaseActivity;

public class PaiTagActivity extends BaseActivity {
}
