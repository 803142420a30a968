/*
 * Shows a channel page opened from a scheme link. The "cid" value decides whether a slide-in
 * animation and a skin module are applied, and "pagettitle" becomes the title of a
 * ChannelFragment. If "sub_params" is present, the "search" array from its JSON is copied into the
 * fragment's arguments under "meet_filter_data". The fragment is then loaded into the container.
 */
package com.pelmevex.app173583.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.channel.ChannelFragment;
import com.pelmevex.app173583.util.SkinConfigUtil;
import com.qianfanyun.base.base.BaseActivity;
import com.wangjing.utilslibrary.StringUtil;

import org.json.JSONObject;

public class ChannelActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        com.qianfanyun.skinlibrary.bean.config.Module skinChannelModule = null;
        // Only "4" does anything here; every other id, listed or not, leaves skinChannelModule
        // null, so the fragment gets no skin.
        switch (getValueFromScheme("cid")) {
            case "0":
            case "1":
            case "2":
            case "5":
                break;
            case "4":
                overridePendingTransition(R.anim.user_center_slide_in_left, R.anim.user_center_slide_out_right);
                // The callback receives whether the status bar should use dark icons and applies
                // that to this activity.
                skinChannelModule = SkinConfigUtil.INSTANCE.loadModule(mContext, darkStatusBar -> {
                    setStatusBarIconDark(darkStatusBar);
                    return null;
                });
                break;
        }
        setContentView(R.layout.activity_forum_plate);
        setSlideBack();
        ChannelFragment channelFragment = ChannelFragment.newInstance("", false, getValueFromScheme("pagettitle"), false);
        channelFragment.setSkinModule(skinChannelModule);
        String subPrams = getValueFromScheme("sub_params");
        try {
            // If sub_params is not valid JSON or has no "search" array, the exception is printed
            // and the fragment keeps its original arguments; for example, {"search":[1,2]} stores
            // "[1,2]".
            if (!StringUtil.isEmpty(subPrams)) {
                Bundle bundle = channelFragment.getArguments();
                JSONObject jsonObject = new JSONObject(subPrams);
                String searchList = jsonObject.getJSONArray("search").toString();
                bundle.putString("meet_filter_data", searchList);
                channelFragment.setArguments(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadRootFragment(R.id.fl_container, channelFragment);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This replaces the stored intent so later getIntent calls see the new one; init is not
        // run again.
        setIntent(intent);
    }

    @Override
    public void setAppTheme() {

    }
}
