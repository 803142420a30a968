/*
 * Handles a tap on a PaiPublishTask row by opening UploadFileDetailActivity for that task. It
 * borrows the adapter's context, because the listener has none of its own.
 */
package com.pelmevex.app173583.activity.My.fragment;

import android.view.View;

import com.pelmevex.app173583.activity.My.UploadFileDetailActivity;
import com.pelmevex.app173583.entity.pai.PaiPublishTask;

public class PaiTaskClickListener implements View.OnClickListener {

    private final UploadingTaskAdapter adapter;
    private final PaiPublishTask task;

    public PaiTaskClickListener(UploadingTaskAdapter adapter, PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }
}
