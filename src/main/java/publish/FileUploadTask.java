/*
 * Uploads one file as a raw byte stream and reports progress through the FileEntity itself. A path
 * that is not a regular file fails at once. Otherwise the request body's writeTo raises progress
 * as it copies the file and posts the entity to the bus after each chunk. The enqueued call's
 * outcome then sets upload state 2 or 3. The position, set before start, picks the forum or the
 * pai endpoint, and the listener hears the result either on the early exit or in onAfter.
 */
package publish;

import com.google.gson.JsonObject;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.io.IOException;

import api.ForumApi;
import api.PaiApi;
import callback.HttpCallback;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import retrofit2.Call;

/**
 * The upload of one file of a publish task: its progress (0 to 1) and whether it was cancelled. The
 * file's upload state goes 1 (uploading), then 2 (uploaded, its url in urlKey) or 3 (failed); each
 * change is posted to the bus as the FileEntity itself. A pai's files go to the pai uploads, a
 * forum thread's (position FORUM) to the forum's.
 */
public class FileUploadTask {
    public interface Listener {
        void onDone(FileUploadTask task, boolean uploaded);
    }

    /**
     * Fraction sent, from 0 to 1. writeTo raises it as bytes go out, success sets it to 1, and
     * PublishTask.getCurrentProgress adds it up over a task's files.
     */
    public double progress;
    public boolean cancelled;
    public final FileEntity file;
    /**
     * start reads this when it picks the endpoint, so set it first. Anything but FORUM, null
     * included, goes to the pai upload.
     */
    public Position position;
    /**
     * Null until start builds the request, and it stays null when the file is missing, so cancel
     * then only sets the flag.
     */
    private Call<BaseEntity<JsonObject>> call;

    public FileUploadTask(FileEntity file) {
        this.file = file;
    }

    public void start(final Listener listener) {
        final File source = new File(file.getPath());
        // A missing path or a folder fails without any request: state 3, posted, and the listener
        // is told false.
        if (!source.isFile()) {
            file.setUploadState(3);
            PublishTask.post(file);
            listener.onDone(this, false);
            return;
        }
        file.setUploadState(1);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return source.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // At least 1, so an empty file divides by 1 rather than 0. For example, 20000
                // bytes read as 8192, 8192 and 3616 give progress 0.4096, 0.8192 and 1.0.
                long total = Math.max(1, source.length());
                long sent = 0;
                try (Source in = Okio.source(source)) {
                    long read;
                    while ((read = in.read(sink.buffer(), 8192)) != -1) {
                        // Flushing after each read passes the chunk on before progress counts it.
                        sink.flush();
                        sent += read;
                        progress = (double) sent / total;
                        PublishTask.post(file);
                    }
                }
            }
        };
        call = position == Position.FORUM ? ApiClient.getInstance().create(ForumApi.class).upload(source.getName(), body)
                : ApiClient.getInstance().create(PaiApi.class).upload(source.getName(), body);
        call.enqueue(new HttpCallback<BaseEntity<JsonObject>>() {
            @Override
            public void onSuc(BaseEntity<JsonObject> response) {
                // The response's data object carries the uploaded file's url, which callers later
                // read from urlKey.
                file.setUrlKey(response.getData().get("url").getAsString());
                file.setUploadState(2);
                progress = 1;
            }

            @Override
            public void onOtherRet(BaseEntity<JsonObject> response, int ret) {
                file.setUploadState(3);
            }

            @Override
            public void onFail(Call<BaseEntity<JsonObject>> call, Throwable t, int httpCode) {
                file.setUploadState(3);
            }

            @Override
            public void onAfter() {
                // onAfter follows both success and failure, so the final state is posted and the
                // listener hears true only for state 2.
                PublishTask.post(file);
                listener.onDone(FileUploadTask.this, file.getUploadState() == 2);
            }
        });
    }

    /**
     * Sets the flag even before start, and stops the request only once one has been enqueued.
     */
    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
    }
}
