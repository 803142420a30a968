// Plain screen of the larger program, standing for the identity verification's result. It shows
// nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.My.identification;

import com.qianfanyun.base.base.BaseActivity;

public class VerifiedResultActivity extends BaseActivity {
}
