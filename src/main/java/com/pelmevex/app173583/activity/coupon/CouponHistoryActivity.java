/*
 * Same frame as CouponActivity, with its layout, back toolbar and container, but its own title and
 * the list fragment from CouponActivity.coupons(1).
 */
package com.pelmevex.app173583.activity.coupon;

import android.os.Bundle;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The user's used and expired coupons (AllCouponFragment of type 1).
 */
public class CouponHistoryActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.coupon_history_title));
        // Going through the shared helper keeps both screens passing the type under the same
        // argument key.
        loadRootFragment(R.id.fl_container, CouponActivity.coupons(1));
    }
}
