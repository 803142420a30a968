/*
 * Builds one row per show range from the shared publish config, in config order, each labelled
 * with the name PublishForumPageData gives that range type. The caller's callback waits in a
 * static field; tapping a row hands it the range's type and closes the screen.
 */
package com.pelmevex.app173583.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app173583.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

/**
 * Chooses who can see a post, among the show ranges of the publish settings; the current one is
 * marked, and picking one hands its type to the callback.
 */
public class ChooseWatchLimitsActivity extends BaseActivity {
    /**
     * Set by navToActivity before the screen starts; it keeps the last callback passed.
     */
    public static IStringCallBack callBack;

    public static void navToActivity(Context context, String showRange, IStringCallBack callBack) {
        ChooseWatchLimitsActivity.callBack = callBack;
        context.startActivity(new Intent(context, ChooseWatchLimitsActivity.class).putExtra("show_range", showRange));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        String current = getIntent().getStringExtra("show_range");
        // With no show ranges configured, the screen is left empty.
        if (ForumPublishDataManager.getInstance().publishInitConfig.show_range != null) {
            for (final ShowRangeBean range : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                // A throwaway PublishForumPageData is used only to turn the range type into its
                // display name.
                PublishForumPageData name = new PublishForumPageData();
                name.show_range = range.type;
                TextView rangeView = new TextView(this);
                rangeView.setText(name.getShow_range_Name());
                rangeView.setPadding(32, 32, 32, 32);
                // The range whose type equals the passed show_range gets the highlight colour;
                // with no show_range passed, none does. range.type must not be null here.
                rangeView.setTextColor(range.type.equals(current) ? Color.parseColor("#15bfff") : Color.parseColor("#333333"));
                rangeView.setOnClickListener(v -> {
                    if (callBack != null) {
                        callBack.invoke(range.type);
                    }
                    // The screen closes even when no callback is set.
                    finish();
                });
                root.addView(rangeView);
            }
        }
        setContentView(root);
    }
}
