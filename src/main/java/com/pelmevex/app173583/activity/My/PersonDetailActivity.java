// Plain screen of the larger program, standing for a person's details. It shows nothing; the README
// lists it under "Plain screens".
package com.pelmevex.app173583.activity.My;

import com.qianfanyun.base.base.BaseActivity;

public class PersonDetailActivity extends BaseActivity {
}
