package com.pelmevex.app173583.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * Shows a post being written as it will read: its title, summary and text blocks.
 */
public class ForumPreviewActivity extends BaseActivity {

    public static void navToActivity(Context context, PublishForumPageData data) {
        context.startActivity(new Intent(context, ForumPreviewActivity.class).putExtra("data", data));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PublishForumPageData data = (PublishForumPageData) getIntent().getSerializableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView titleView = new TextView(this);
        titleView.setTextSize(20);
        titleView.setText(data.title);
        root.addView(titleView);
        TextView summaryView = new TextView(this);
        summaryView.setText(data.summary);
        root.addView(summaryView);
        for (ForumItemEntity item : data.items_data) {
            TextView itemView = new TextView(this);
            itemView.setText(item.getContent());
            root.addView(itemView);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
    }
}
