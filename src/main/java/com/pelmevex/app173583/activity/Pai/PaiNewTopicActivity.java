// Plain screen of the larger program, standing for a pai topic's page, given topic_id. It shows
// nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Pai;

import com.qianfanyun.base.base.BaseActivity;

public class PaiNewTopicActivity extends BaseActivity {
}
