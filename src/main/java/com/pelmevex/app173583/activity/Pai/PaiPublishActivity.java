/*
 * Fills a PaiPublishPageData from the launching intent, shows its text and a list of its files,
 * and on publish hands it to PublishTaskManager inside a PaiPublishTask. The page data is created
 * with the screen and changed in place: init adds files to its fileEntityList, and publish sets
 * its content just before queueing. The queued task therefore holds this same object. Closing
 * through rl_finish drops everything without saving.
 */
package com.pelmevex.app173583.activity.Pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.PaiNetFileEntity;
import com.pelmevex.app173583.entity.pai.PaiPublishTask;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.PermissionUtil;

import java.util.List;

import publish.PublishTaskManager;

/**
 * The pai publisher: the text (extra or link parameter "content") and the files picked before
 * (BEFORESELECTLIST) or given as web addresses (NETFILEDATA: pictures, or a video); text only when
 * long_click_publish_text. Publishing checks login and the face-auth limit, queues a PaiPublishTask
 * and closes; the queue uploads and publishes.
 */
public class PaiPublishActivity extends BaseActivity {
    public EditText etContent;
    public TextView tvFiles;
    public PaiPublishPageData pageData = new PaiPublishPageData();

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_publish);
        etContent = findViewById(R.id.et_pai_content);
        tvFiles = findViewById(R.id.tv_pai_files);
        String content = getValueFromScheme("content");
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
        }
        // When this flag is set, both file extras are ignored and only text can be published.
        if (!getIntent().getBooleanExtra("long_click_publish_text", false)) {
            List<FileEntity> selected = (List<FileEntity>) getIntent().getSerializableExtra("BEFORESELECTLIST");
            if (selected != null) {
                pageData.fileEntityList.addAll(selected);
            }
            PaiNetFileEntity netFiles = (PaiNetFileEntity) getIntent().getSerializableExtra("NETFILEDATA");
            if (netFiles != null) {
                // With type 0 and a file list, every address becomes a picture entry. Otherwise a
                // non-empty video becomes one entry of type 1, and nothing is added if the video
                // is empty too.
                if (netFiles.type == 0 && netFiles.files != null) {
                    for (String url : netFiles.files) {
                        pageData.fileEntityList.add(netFile(url, 0));
                    }
                } else if (!TextUtils.isEmpty(netFiles.video)) {
                    pageData.fileEntityList.add(netFile(netFiles.video, 1));
                }
            }
        }
        StringBuilder files = new StringBuilder();
        for (FileEntity file : pageData.fileEntityList) {
            // Each line is a type label (picture for 0, video for anything else) followed by the
            // path.
            files.append(file.getType() == 0 ? "图片 " : "视频 ").append(file.getPath()).append('\n');
        }
        tvFiles.setText(files);
        // The file list is hidden when there are no files.
        tvFiles.setVisibility(pageData.fileEntityList.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_pai_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Remote files keep their web address as the path; type 0 marks a picture and 1 a video,
     * matching the labels in init.
     */
    private static FileEntity netFile(String url, int type) {
        FileEntity file = new FileEntity();
        file.setPath(url);
        file.setType(type);
        return file;
    }

    public void publish() {
        String content = etContent.getText().toString().trim();
        // Text that is only whitespace counts as empty, so a post needs either real text or at
        // least one file.
        if (content.isEmpty() && pageData.fileEntityList.isEmpty()) {
            Toast.makeText(this, "说点什么吧", Toast.LENGTH_SHORT).show();
            return;
        }
        // If either check stops publishing, this method shows no message of its own.
        if (!PermissionUtil.check(this, 2) || FaceAuthLimitUtil.isLimited(2)) {
            return;
        }
        // The trimmed text is stored only at the tap, so every edit made before it is included.
        pageData.content = content;
        PaiPublishTask task = new PaiPublishTask();
        task.uploadData = pageData;
        // The task carries the same page data object, files and content together.
        PublishTaskManager.getInstance().add(task);
        Toast.makeText(this, "正在发布", Toast.LENGTH_SHORT).show();
        // The screen closes at once. Upload and publishing happen later in the queue, so this
        // screen never sees their outcome.
        finish();
    }
}
