// Plain screen of the larger program, standing for setting a remark name for a user, given
// user_name, user_id (int), first_enter. It shows nothing; the README lists it under "Plain
// screens".
package com.pelmevex.app173583.activity.My;

import com.qianfanyun.base.base.BaseActivity;

public class SetBakNameActivity extends BaseActivity {
}
