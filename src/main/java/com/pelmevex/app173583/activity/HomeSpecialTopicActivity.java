// Plain screen of the larger program, standing for a special topic's home page. It shows nothing;
// the README lists it under "Plain screens".
package com.pelmevex.app173583.activity;

import com.qianfanyun.base.base.BaseActivity;

public class HomeSpecialTopicActivity extends BaseActivity {
    /** Set when the app comes back to this screen and the start ad is due. */
    public static boolean needShowFullAd;
}
