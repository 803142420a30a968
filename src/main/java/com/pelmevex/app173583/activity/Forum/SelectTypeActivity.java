// Plain screen of the larger program, standing for choosing a board's thread type before writing
// (the first commit gave fname, fid). It shows nothing; the README lists it under "Plain screens".
package com.pelmevex.app173583.activity.Forum;

import com.qianfanyun.base.base.BaseActivity;

public class SelectTypeActivity extends BaseActivity {
}
