package r8;

import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import manager.PhotoSelectManager;
import picker.MediaPickCallback;
import publish.FileUploadTask;

/**
 * Settings of a picture picking for an upload place; start opens the picker with
 * PhotoSelectManager (up to maxSelectNum pictures), uploads the picked pictures to the place and
 * hands on those uploaded, in the order picked, each with its key in urlKey.
 */
public class PhotoSelector {
    private static final PhotoSelector INSTANCE = new PhotoSelector();

    public Position position;
    public int maxSelectNum = 9;

    public static PhotoSelector getInstance() {
        return INSTANCE;
    }

    public PhotoSelector position(Position position) {
        this.position = position;
        return this;
    }

    public PhotoSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void start(final MediaPickCallback callback) {
        final Position place = position;
        PhotoSelectManager.getInstance().pick(maxSelectNum, false, files -> upload(files, place, callback));
    }

    /**
     * Uploads the files to the place and hands on those uploaded, in the order given, each with its
     * key in urlKey.
     */
    public static void upload(final List<FileEntity> files, Position place, final MediaPickCallback callback) {
        final int[] left = {files.size()};
        for (FileEntity file : files) {
            FileUploadTask task = new FileUploadTask(file);
            task.position = place;
            task.start((done, uploaded) -> {
                if (--left[0] == 0) {
                    List<FileEntity> result = new ArrayList<>();
                    for (FileEntity picked : files) {
                        if (picked.getUploadState() == 2) {
                            result.add(picked);
                        }
                    }
                    callback.onResult(result);
                }
            });
        }
    }
}
