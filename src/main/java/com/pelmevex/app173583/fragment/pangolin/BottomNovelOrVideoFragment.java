package com.pelmevex.app173583.fragment.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * A cloud content tab (novels or videos): the column page (TopNovelOrVideoFragment) of the
 * arguments' target_id and content_type, under a title bar with the tab's name when show_nav is 1.
 */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle bundle) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_novel_or_video;
    }

    @Override
    public void initData() {
        TextView titleView = viewRoot.findViewById(R.id.tv_title);
        setPageTitle(titleView, getArguments().getString("top_tab_name"));
        titleView.setVisibility(getArguments().getInt("show_nav") == 1 ? View.VISIBLE : View.GONE);
        if (getChildFragmentManager().findFragmentById(R.id.fl_cloud_content) == null) {
            TopNovelOrVideoFragment content = TopNovelOrVideoFragment.newInstance(0, 0, false, null);
            content.getArguments().putAll(getArguments());
            getChildFragmentManager().beginTransaction().add(R.id.fl_cloud_content, content).commitAllowingStateLoss();
        }
    }
}
