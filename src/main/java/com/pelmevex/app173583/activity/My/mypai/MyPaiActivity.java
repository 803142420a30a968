/*
 * Hosts a pager with the two tabs named in tabTitles. init requires a logged-in user; without one
 * it opens LoginActivity and finishes before initView runs. Otherwise it replaces the first title
 * with the configured name, and initView wires MyPaiPagerAdapter, the sliding tab layout, the
 * close button and the title.
 */
package com.pelmevex.app173583.activity.My.mypai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.adapter.MyPaiPagerAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import account.UserManager;

public class MyPaiActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    QFSlidingTabLayout mTabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    /**
     * Because this array is static, the first title overwritten in init stays changed for every
     * later instance.
     */
    public static String[] tabTitles = {"我的", "我回复的"};
    public MyPaiPagerAdapter pagerAdapter;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_pai);
        ButterKnife.bind(this);
        setSlideBack();

        if (!UserManager.getInstance().isLoggedIn()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            // Returning here skips initView, so the pager is never set up for a user who isn't
            // logged in.
            return;
        }
        tabTitles[0]= ConfigHelper.getPaiName(mContext);
        initView();
    }

    public final void initView() {
        pagerAdapter = new MyPaiPagerAdapter(getSupportFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // A limit of 2 is more than the one neighbour a two-tab pager has, so both tab pages stay
        // alive when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        mTabLayout.setViewPager(viewpager);

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setUniversalTitle(tvTitle);
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onBackPressed() {
        finish();
    }
}
