package com.pelmevex.app173583.activity.My.identification;

import com.qianfanyun.base.base.BaseActivity;

public class VerifiedResultActivity extends BaseActivity {
}
