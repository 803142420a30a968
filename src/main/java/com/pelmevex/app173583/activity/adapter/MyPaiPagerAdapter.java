package com.pelmevex.app173583.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app173583.activity.My.myforums.MyReplyForumListFragment;
import com.pelmevex.app173583.fragment.person.BlendFragment;

import account.UserManager;

/**
 * The tabs of the user's own pai: what the user posted (the first content tab of the user's page,
 * BlendFragment type 1) and the posts the user replied to (MyReplyForumListFragment).
 */
public class MyPaiPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyPaiPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return BlendFragment.newInstance(UserManager.getInstance().getUid(), 1);
        }
        return new MyReplyForumListFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
