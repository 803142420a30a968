// Plain screen of the larger program, standing for the search, given keyword. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.powerfusearch.activity;

import com.qianfanyun.base.base.BaseActivity;

public class PowerfulSearchActivity extends BaseActivity {
}
