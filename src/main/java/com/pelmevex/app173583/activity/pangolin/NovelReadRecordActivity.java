// Plain screen of the larger program, standing for the novels one has read. It shows nothing; the
// README lists it under "Plain screens".
package com.pelmevex.app173583.activity.pangolin;

import com.qianfanyun.base.base.BaseActivity;

public class NovelReadRecordActivity extends BaseActivity {
}
