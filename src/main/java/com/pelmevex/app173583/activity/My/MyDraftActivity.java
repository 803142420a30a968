/*
 * Sets up a one-tab pager of upload tasks under a fixed title, with the clean button hidden. Both
 * the pager's adapter and the tab strip read TITLES, so its length is the tab count and each entry
 * is a tab label. The tab strip is attached after the adapter, and then the start tab is chosen.
 */
package com.pelmevex.app173583.activity.My;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app173583.activity.My.fragment.PublishUploadingFragment;
import com.pelmevex.app173583.databinding.ActivityMyDraftBinding;
import com.qianfanyun.base.base.BaseActivity;

/**
 * The user's unsent content: the tab of the publish tasks still uploading (PublishUploadingFragment).
 * Extra tabIndex picks the tab shown first (kept within the tabs there are).
 */
public class MyDraftActivity extends BaseActivity {
    public static final String[] TITLES = {"上传中"};
    public ActivityMyDraftBinding binding;

    @Override
    public void init(Bundle savedInstanceState) {
        binding = ActivityMyDraftBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("草稿箱");
        binding.tvClean.setVisibility(View.GONE);
        binding.rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Creates a new fragment when the pager asks; FragmentPagerAdapter keeps the one
                // it made for a position and calls getItem only when it has none.
                return new PublishUploadingFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        binding.tabLayout.setViewPager(binding.viewPage);
        int tab = getIntent().getIntExtra("tabIndex", 0);
        // Clamped to 0..TITLES.length-1: with one tab, tabIndex 5 gives min(5,0)=0, and -3 gives
        // max(0,-3)=0.
        binding.viewPage.setCurrentItem(Math.max(0, Math.min(tab, TITLES.length - 1)));
    }
}
