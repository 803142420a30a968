package com.pelmevex.app173583.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.qianfanyun.base.base.BaseActivity;

import publish.FileUploadTask;
import publish.PublishTask;

/**
 * The uploads of one publish task: a row per file with its upload progress.
 */
public class UploadFileDetailActivity extends BaseActivity {
    /** The task whose uploads the screen shows; tasks are not Serializable, so it is handed here. */
    public static PublishTask task;

    public static void naveToActivity(Context context, PublishTask publishTask) {
        task = publishTask;
        context.startActivity(new Intent(context, UploadFileDetailActivity.class));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_file_detail);
        LinearLayout files = findViewById(R.id.ll_upload_files);
        if (task == null) {
            return;
        }
        for (FileUploadTask upload : task.getFileUploadTasks()) {
            TextView row = new TextView(this);
            row.setPadding(24, 24, 24, 24);
            String state = upload.file.getUploadState() == 2 ? "已上传"
                    : upload.file.getUploadState() == 3 ? "上传失败" : "上传中 " + (int) (upload.progress * 100) + "%";
            row.setText(upload.file.getPath() + "  " + state);
            files.addView(row);
        }
    }
}
