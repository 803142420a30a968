// Plain screen of the larger program, standing for searching the forum's threads. It shows nothing;
// the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Forum;

import com.qianfanyun.base.base.BaseActivity;

public class ForumSearchActivity extends BaseActivity {
}
