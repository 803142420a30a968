// Plain screen of the larger program, standing for a user's pai topics, given uid (int). It shows
// nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Pai;

import com.qianfanyun.base.base.BaseActivity;

public class PaiMyTopicActivity extends BaseActivity {
}
