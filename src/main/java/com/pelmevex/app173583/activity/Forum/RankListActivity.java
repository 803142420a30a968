// Plain screen of the larger program, standing for the ranking of those who tipped a post, given
// tid, type (1 or 2), data (a RewardDataEntity). It shows nothing; the README lists it under "Plain
// screens".
package com.pelmevex.app173583.activity.Forum;

import com.qianfanyun.base.base.BaseActivity;

public class RankListActivity extends BaseActivity {
}
