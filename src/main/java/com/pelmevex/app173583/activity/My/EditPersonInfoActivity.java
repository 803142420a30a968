// Plain screen of the larger program, standing for editing one's dating profile, given type (3 from
// the anonymous page, 2 or none from the data tab). It shows nothing; the README lists it under
// "Plain screens".
package com.pelmevex.app173583.activity.My;

import com.qianfanyun.base.base.BaseActivity;

public class EditPersonInfoActivity extends BaseActivity {
}
