package com.pelmevex.app173583.activity.Forum;

import android.os.Bundle;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.forum.ForumPlateFragment;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A forum board on its own screen: the board of the "fid" extra (or of the forumplate link).
 */
public class ForumPlateActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();
        loadRootFragment(R.id.fl_container, ForumPlateFragment.newInstance(getValueFromScheme("fid"), false, ""));
    }
}
