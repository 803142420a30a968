// Plain screen of the larger program, standing for the gifts a post got, given target_id,
// author_id, from_type (1 or 2). It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity;

import com.qianfanyun.base.base.BaseActivity;

public class GiftListActivity extends BaseActivity {
}
