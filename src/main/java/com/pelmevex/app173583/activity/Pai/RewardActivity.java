// Plain screen of the larger program, standing for tipping a post's author, given data (a
// RewardDataEntity). It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Pai;

import com.qianfanyun.base.base.BaseActivity;

public class RewardActivity extends BaseActivity {
}
