/*
 * Previews a post and then publishes it. navToActivity stores the opening editor in the static
 * editor field and passes the page data as an Intent extra. init rebuilds the post as a scrolling
 * column of plain views, and the publish button calls publish. publish checks the data, sends it
 * as JSON and, on success, closes the editor through that stored reference. navToActivity must
 * therefore run before the page starts, and a later call replaces the editor reference.
 */
package com.pelmevex.app173583.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import api.ForumApi;
import callback.HttpCallback;
import draft.DraftHelper;
import imageloader.ImageLoader;
import network.ApiClient;
import retrofit2.Call;

/**
 * Shows a post being written as it will read (title, summary, text blocks and their pictures) and
 * publishes it: "发布" sends it to the server, then closes this page and the editor that opened it
 * (dropping the draft it was opened from).
 */
public class ForumPreviewActivity extends BaseActivity {
    /**
     * Editor behind the current preview, or null when the preview was opened from any other
     * context. It is static, so all instances share it. It is cleared after a successful publish,
     * so a later success does not finish the same editor again.
     */
    public static NewForumPublishActivity editor;

    public static void navToActivity(Context context, PublishForumPageData data) {
        // Only an editor context is kept. When the preview is opened from anywhere else, a
        // successful publish closes just this page.
        editor = context instanceof NewForumPublishActivity ? (NewForumPublishActivity) context : null;
        context.startActivity(new Intent(context, ForumPreviewActivity.class).putExtra("data", data));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read back under the key navToActivity stored it with; the cast works because the data
        // travels through Java serialization.
        final PublishForumPageData data = (PublishForumPageData) getIntent().getSerializableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        final TextView publishView = new TextView(this);
        publishView.setText("发布");
        publishView.setPadding(0, 0, 0, 32);
        // publish receives the button itself so that it can disable it while the request runs.
        publishView.setOnClickListener(v -> publish(data, publishView));
        root.addView(publishView);
        TextView titleView = new TextView(this);
        titleView.setTextSize(20);
        titleView.setText(data.title);
        root.addView(titleView);
        TextView summaryView = new TextView(this);
        summaryView.setText(data.summary);
        root.addView(summaryView);
        // Each block becomes its text followed by one image view per attachment, in list order;
        // adjustViewBounds keeps each picture's aspect ratio.
        for (ForumItemEntity item : data.items_data) {
            TextView itemView = new TextView(this);
            itemView.setText(item.getContent());
            root.addView(itemView);
            for (CommonAttachEntity attach : item.attaches) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                ImageLoader.load(imageView, attach.getUrl());
                root.addView(imageView);
            }
        }
        // The column is wrapped because a ScrollView holds only one child and a long post
        // overflows the screen.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(root);
        setContentView(scrollView);
    }

    public void publish(PublishForumPageData data, final TextView publishView) {
        // The same argument 1 goes to both the check and the tip, so the toast explains the rule
        // that failed; nothing is sent in that case.
        if (!data.judgeIsPublishEnable(1)) {
            showToast(data.unablePublishTip(1));
            return;
        }
        // Disabled before enqueueing, so repeated taps cannot send the post twice while the
        // request runs; onAfter turns it back on.
        publishView.setEnabled(false);
        // The whole page data goes as one fastjson string, and enqueue runs the request off the
        // calling thread, reporting back through the callback.
        ApiClient.getInstance().create(ForumApi.class).publishForum(JSON.toJSONString(data)).enqueue(new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> response) {
                Toast.makeText(mContext, "发布成功", Toast.LENGTH_SHORT).show();
                // Without a stored editor only this page closes. With one, finishPublish closes it
                // and the reference is dropped, so the static field does not keep the finished
                // activity.
                if (editor != null) {
                    // a draft that is published is no draft any more
                    if (NewForumPublishActivity.getPageParmer(editor).forumPublishEnterFrom == 2) {
                        DraftHelper.deleteDraft(NewForumPublishActivity.getPageParmer(editor).myDraftEntity.getDraftId());
                    }
                    NewForumPublishActivity.finishPublish(editor);
                    editor = null;
                }
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<Void> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int httpCode) {
                // A failure only shows a toast; the page stays open with its data, so the user can
                // tap publish again.
                showToast("发布失败，请重试");
            }

            @Override
            public void onAfter() {
                publishView.setEnabled(true);
            }
        });
    }
}
