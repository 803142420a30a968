// Plain screen of the larger program, standing for the list of users one follows. It shows nothing;
// the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Chat;

import com.qianfanyun.base.base.BaseActivity;

public class ChatFriendActivity extends BaseActivity {
}
