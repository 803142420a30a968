/*
 * Binds the four text views first, then asks CouponService for the coupon named by extra
 * coupon_id. The views are filled only when the reply succeeds; until then they show whatever the
 * layout gives them.
 */
package com.pelmevex.app173583.activity.coupon;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;

import api.CouponService;
import callback.ResponseCallback;
import network.ApiClient;

/**
 * One coupon of the user (extra coupon_id): its value, name, terms and validity.
 */
public class CouponDesActivity extends BaseActivity {
    public TextView cashView;
    public TextView nameView;
    public TextView remarkView;
    public TextView expireView;

    /**
     * The views are assigned before the request is queued, so the callback always finds them set.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_des);
        setBaseBackToolbar(findViewById(R.id.tool_bar), getString(R.string.coupon_detail_title));
        cashView = findViewById(R.id.tv_cash);
        nameView = findViewById(R.id.tv_name);
        remarkView = findViewById(R.id.tv_remark);
        expireView = findViewById(R.id.tv_expire);
        // A missing coupon_id extra falls back to 0, and that id is still sent.
        ApiClient.getInstance().create(CouponService.class).getCouponDetail(getIntent().getIntExtra("coupon_id", 0))
                .enqueue(new ResponseCallback<BaseEntity<CouponBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<CouponBean> response) {
                        CouponBean coupon = response.getData();
                        cashView.setText(coupon.getCash());
                        nameView.setText(coupon.getName());
                        remarkView.setText(coupon.getRemark());
                        expireView.setText(coupon.getExpire_text());
                    }
                });
    }
}
