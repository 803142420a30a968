/*
 * Handles a tap on a PublishForumTask row by opening UploadFileDetailActivity for that task. It
 * uses the adapter's context because the listener has no context of its own.
 */
package com.pelmevex.app173583.activity.My.fragment;

import android.view.View;

import com.pelmevex.app173583.activity.My.UploadFileDetailActivity;

import publish.PublishForumTask;

public class FileTaskClickListener implements View.OnClickListener {

    private final UploadingTaskAdapter adapter;
    private final PublishForumTask task;

    public FileTaskClickListener(UploadingTaskAdapter adapter, PublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }
}
