/*
 * Builds its list in code, as a vertical LinearLayout inside a ScrollView, filled with one
 * TextView per board once getPublishForums answers. The loading view covers the screen until then,
 * and shows the code if the call fails or returns another ret. A tap parses the board's
 * forum_type, posts the board on the app bus and finishes, so the caller learns the choice only
 * through ForumSelectEvent.
 */
package com.pelmevex.app173583.activity.Forum;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.MyApplication;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import api.ForumApi;
import callback.HttpCallback;
import event.ForumSelectEvent;
import network.ApiClient;
import retrofit2.Call;

/**
 * Chooses the board a new post goes to, among the boards the server offers; the current one
 * ("fid") is marked, and picking one posts a ForumSelectEvent and closes.
 */
public class ForumPublishSelectActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
        // The int extra becomes a string so it can be compared with each board's "fid" string; a
        // missing extra gives "0", and 12 marks the board whose fid is "12".
        final String current = String.valueOf(getIntent().getIntExtra("fid", 0));
        mLoadingView.showLoading(false);
        ApiClient.getInstance().create(ForumApi.class).getPublishForums().enqueue(new HttpCallback<BaseEntity<JsonArray>>() {
            @Override
            public void onSuc(BaseEntity<JsonArray> response) {
                mLoadingView.dismissLoadingView();
                for (JsonElement e : response.getData()) {
                    // Each element is read as an object holding "name" and "fid" strings and a
                    // "forum_type" value.
                    final JsonObject forum = e.getAsJsonObject();
                    TextView forumView = new TextView(mContext);
                    forumView.setText(forum.get("name").getAsString());
                    forumView.setPadding(32, 32, 32, 32);
                    forumView.setTextColor(current.equals(forum.get("fid").getAsString()) ? Color.parseColor("#15bfff") : Color.parseColor("#333333"));
                    forumView.setOnClickListener(v -> {
                        // forum_type is parsed only when that board is tapped, not while the list
                        // is built.
                        ThemeTypeEntity type = new Gson().fromJson(forum.get("forum_type"), ThemeTypeEntity.class);
                        MyApplication.getBus().post(new ForumSelectEvent(forum.get("fid").getAsString(), forum.get("name").getAsString(), type));
                        finish();
                    });
                    root.addView(forumView);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<JsonArray> response, int ret) {
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<JsonArray>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(httpCode);
            }

            // Nothing is left to do here, since the other callbacks have already dismissed the
            // loading view or set it to failed.
            @Override
            public void onAfter() {
            }
        });
    }
}
