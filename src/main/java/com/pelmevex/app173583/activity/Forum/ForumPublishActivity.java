// Plain screen of the larger program, standing for the older forum post editor (threads are written
// in `NewForumPublishActivity`). It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Forum;

import com.qianfanyun.base.base.BaseActivity;

public class ForumPublishActivity extends BaseActivity {
}
