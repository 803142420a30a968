// Plain screen of the larger program, standing for the content service's videos in a grid. It shows
// nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.pangolin;

import com.qianfanyun.base.base.BaseActivity;

public class PangolinGridVideoActivity extends BaseActivity {
}
