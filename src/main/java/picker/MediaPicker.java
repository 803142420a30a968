package picker;

import manager.PhotoSelectManager;

/**
 * Settings of a picture and video picking; start opens the picker with PhotoSelectManager (up to
 * maxSelectCount pictures and videos).
 */
public class MediaPicker {
    private static final MediaPicker INSTANCE = new MediaPicker();

    public int selectMode;
    public int maxSelectCount = 9;
    public boolean enableCamera = true;

    public static MediaPicker getInstance() {
        return INSTANCE;
    }

    public MediaPicker setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public MediaPicker setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    public MediaPicker setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    public void start(MediaPickCallback callback) {
        PhotoSelectManager.getInstance().pick(maxSelectCount, true, callback);
    }
}
