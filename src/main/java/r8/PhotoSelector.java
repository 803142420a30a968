package r8;

import com.qianfan.qfim.qiniu.uploadtoken.Position;

import manager.PhotoSelectManager;
import picker.MediaPickCallback;

/**
 * Settings of a picture picking for an upload place; start begins it with PhotoSelectManager.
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

    public void start(MediaPickCallback callback) {
        PhotoSelectManager.getInstance().begin(callback);
    }
}
