// Plain screen of the larger program, standing for choosing a recent chat to share to, given entity
// (a ShareEntity). It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Chat;

import com.qianfanyun.base.base.BaseActivity;

public class ChatRecentlyActivity extends BaseActivity {
}
