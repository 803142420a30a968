// Plain screen of the larger program, standing for the dating radar (people to meet nearby). It
// shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity;

import com.qianfanyun.base.base.BaseActivity;

public class DatingRadarActivity extends BaseActivity {
}
