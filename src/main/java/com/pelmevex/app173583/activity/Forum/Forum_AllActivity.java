// Plain screen of the larger program, standing for the list of all forum boards, given pagettitle.
// It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Forum;

import com.qianfanyun.base.base.BaseActivity;

public class Forum_AllActivity extends BaseActivity {
}
