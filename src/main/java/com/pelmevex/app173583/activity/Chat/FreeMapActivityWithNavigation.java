// Plain screen of the larger program, standing for a place on a map with the way there, given
// latitude, longitude, address, show_navigation, title. It shows nothing; the README lists it under
// "Plain screens".
package com.pelmevex.app173583.activity.Chat;

import com.qianfanyun.base.base.BaseActivity;

public class FreeMapActivityWithNavigation extends BaseActivity {
}
