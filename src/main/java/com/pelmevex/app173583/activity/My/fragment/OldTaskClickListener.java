/*
 * Handles a tap on an OldPublishForumTask row by opening UploadFileDetailActivity for that task.
 * The adapter supplies the context, since a click listener has none of its own.
 */
package com.pelmevex.app173583.activity.My.fragment;

import android.view.View;

import com.pelmevex.app173583.activity.My.UploadFileDetailActivity;
import com.pelmevex.app173583.entity.forum.OldPublishForumTask;

public class OldTaskClickListener implements View.OnClickListener {

    private final UploadingTaskAdapter adapter;
    private final OldPublishForumTask task;

    public OldTaskClickListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }
}
