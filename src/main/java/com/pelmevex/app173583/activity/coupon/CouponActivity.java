/*
 * Hosts the unused-coupon list in the send-red-packet layout's container. The static coupons(type)
 * is shared with CouponHistoryActivity, which builds the same fragment with type 1.
 */
package com.pelmevex.app173583.activity.coupon;

import android.os.Bundle;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.coupon.AllCouponFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The user's coupons still to use (AllCouponFragment of type 0).
 */
public class CouponActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.coupon_title));
        loadRootFragment(R.id.fl_container, coupons(0));
    }

    /**
     * Stores the type in the fragment's arguments under key "type"; the two coupon screens differ
     * only in this value and their title.
     */
    public static AllCouponFragment coupons(int type) {
        AllCouponFragment fragment = new AllCouponFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
}
