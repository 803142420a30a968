package manager;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import picker.MediaPickCallback;

/**
 * The picking in progress: the files chosen so far, whether a single picture is cropped, and who
 * receives the result when the picking completes.
 */
public class PhotoSelectManager {
    private static final PhotoSelectManager INSTANCE = new PhotoSelectManager();

    public final List<FileEntity> fileList = new ArrayList<>();
    public boolean needCrop;
    private MediaPickCallback callback;

    public static PhotoSelectManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new picking that reports to callback.
     */
    public void begin(MediaPickCallback callback) {
        fileList.clear();
        needCrop = false;
        this.callback = callback;
    }

    /**
     * Hands the chosen files to the callback and ends the picking.
     */
    public void complete() {
        MediaPickCallback receiver = callback;
        List<FileEntity> result = new ArrayList<>(fileList);
        callback = null;
        fileList.clear();
        if (receiver != null) {
            receiver.onResult(result);
        }
    }
}
