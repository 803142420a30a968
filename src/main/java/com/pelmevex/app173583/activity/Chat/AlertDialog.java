// Plain screen of the larger program, standing for an alert shown as a screen of its own. It shows
// nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Chat;

import com.qianfanyun.base.base.BaseActivity;

public class AlertDialog extends BaseActivity {
}
