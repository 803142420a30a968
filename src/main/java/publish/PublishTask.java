package publish;

import android.os.Handler;
import android.os.Looper;

import com.qianfanyun.base.util.EventBusHelper;

import java.util.ArrayList;
import java.util.List;

import event.PublishStateEvent;
import upload.PublishFailEvent;
import upload.PublishSuccessEvent;

/**
 * A publish job and the uploads of its files. State 1 is uploading; it ends published (2),
 * cancelled (3) or failed (4), each change told to the bus (PublishStateEvent, then
 * PublishSuccessEvent or PublishFailEvent). Total progress is one unit per file, current progress
 * the sum of the files'. Subclasses do the work in start and call finish.
 */
public class PublishTask {

    public static final int STATE_UPLOADING = 1;
    public static final int STATE_PUBLISHED = 2;
    public static final int STATE_CANCELLED = 3;
    public static final int STATE_FAILED = 4;

    public int taskState = STATE_UPLOADING;
    public List<FileUploadTask> fileUploadTasks = new ArrayList<>();

    public int getTaskState() {
        return taskState;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    public double getTotalProgress() {
        return fileUploadTasks.size();
    }

    public double getCurrentProgress() {
        double sum = 0;
        for (FileUploadTask task : fileUploadTasks) {
            sum += task.progress;
        }
        return sum;
    }

    /** Begins the uploads and the publishing; PublishTaskManager.add calls it. */
    public void start() {
    }

    public void cancel() {
        taskState = STATE_CANCELLED;
        post(new PublishStateEvent());
    }

    /** Ends an uploading task as published or failed; a cancelled task stays cancelled. */
    public void finish(boolean published) {
        if (taskState != STATE_UPLOADING) {
            return;
        }
        taskState = published ? STATE_PUBLISHED : STATE_FAILED;
        post(new PublishStateEvent());
        post(published ? new PublishSuccessEvent() : new PublishFailEvent());
    }

    /** Tells the bus on the main thread, where the screens listening change their views. */
    public static void post(final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventBusHelper.instance.post(event);
            }
        });
    }
}
