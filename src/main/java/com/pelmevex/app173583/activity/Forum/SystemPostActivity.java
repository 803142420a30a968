// Plain screen of the larger program, standing for a forum thread's detail page, given tid,
// reply_id, toComment (boolean); the tip balance gives tid alone. It shows nothing; the README
// lists it under "Plain screens".
package com.pelmevex.app173583.activity.Forum;

import com.qianfanyun.base.base.BaseActivity;

public class SystemPostActivity extends BaseActivity {
}
