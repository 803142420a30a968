package manager;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.router.QfRouterClass;
import com.wangjing.utilslibrary.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import picker.MediaPickCallback;
import router.RouterHelper;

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
     * Begins a picking and opens the picker (NewPhotoActivity) over the current screen: up to limit
     * files, videos too when withVideo.
     */
    public void pick(int limit, boolean withVideo, MediaPickCallback callback) {
        begin(callback);
        Context context = AppContextHolder.getCurrentActivity();
        Intent intent = new Intent(AppContextHolder.getContext(), RouterHelper.getActivityClass(QfRouterClass.NewPhotoActivity))
                .putExtra("limit", limit).putExtra("video", withVideo);
        if (context == null) {
            context = AppContextHolder.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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
