/*
 * Runs a PublishTask in two stages. start builds one FileUploadTask per file, uploadFrom walks
 * them by index through callbacks, and publish posts once the index reaches the end. A failed
 * upload, a rejected request or a failed request calls finish(false); only a successful response
 * calls finish(true). uploadFrom checks taskState before each file.
 */
package com.pelmevex.app173583.entity.pai;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import api.PaiApi;
import callback.HttpCallback;
import network.ApiClient;
import publish.FileUploadTask;
import publish.PublishTask;
import retrofit2.Call;

/**
 * Publishing a pai: uploads its files one after the other (a web address needs no upload), then
 * sends the text with the files' addresses.
 */
public class PaiPublishTask extends PublishTask {

    /**
     * Set this before start. The order of its fileEntityList fixes both the upload order and the
     * order of the attachments sent.
     */
    public PaiPublishPageData uploadData;

    @Override
    public void start() {
        // The list is cleared first so that a restarted task drops the tasks from an earlier run.
        fileUploadTasks.clear();
        for (FileEntity file : uploadData.fileEntityList) {
            fileUploadTasks.add(new FileUploadTask(file));
        }
        uploadFrom(0);
    }

    private void uploadFrom(final int index) {
        // Because this check runs before every file, a state change during uploads stops the chain
        // before the next file or the publish.
        if (taskState != STATE_UPLOADING) {
            return;
        }
        // Reaching the list size means every file has passed. With an empty file list, start goes
        // straight to publish.
        if (index == fileUploadTasks.size()) {
            publish();
            return;
        }
        FileUploadTask upload = fileUploadTasks.get(index);
        String path = upload.file.getPath();
        // A file whose path is already a web address gets its path as its url key, the done upload
        // state and full progress. The next file then starts with no network call.
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            upload.file.setUrlKey(path);
            upload.file.setUploadState(2);
            upload.progress = 1;
            uploadFrom(index + 1);
            return;
        }
        upload.start(new FileUploadTask.Listener() {
            @Override
            public void onDone(FileUploadTask task, boolean uploaded) {
                // Only a successful upload moves on to the next file; a failure ends the whole
                // task and leaves the later files untouched.
                if (uploaded) {
                    uploadFrom(index + 1);
                } else {
                    finish(false);
                }
            }
        });
    }

    private void publish() {
        JsonArray attaches = new JsonArray();
        for (FileEntity file : uploadData.fileEntityList) {
            JsonObject attach = new JsonObject();
            attach.addProperty("url", file.getUrlKey());
            // Type 0 is sent as 0, and every other type is sent as 1.
            attach.addProperty("type", file.getType() == 0 ? 0 : 1);
            attach.addProperty("width", file.getWidth());
            attach.addProperty("height", file.getHeight());
            attaches.add(attach);
        }
        // The content and the attachments, as one JSON string, go in a single call. onAfter is
        // empty, so only the three outcome callbacks end the task.
        ApiClient.getInstance().create(PaiApi.class).publish(uploadData.content, attaches.toString())
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        finish(true);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        finish(false);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                        finish(false);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
