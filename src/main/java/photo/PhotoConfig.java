/*
 * Holds picker settings in one shared instance, changed through chained setters that each return
 * that instance. Only limitCount and showVideo reach the picker: setOnSelectedListener passes
 * them, with the listener, to PhotoSelectManager.pick, which starts a new picking and opens the
 * picker screen. The settings stay on the shared instance after a picking, so the next caller gets
 * them unless it sets them again.
 */
package photo;

import manager.PhotoSelectManager;
import picker.MediaPickCallback;
import picker.PhotoPicker;

/**
 * Settings of a picture and video picking; setOnSelectedListener opens the picker with
 * PhotoSelectManager (up to limitCount files, videos when showVideo).
 */
public class PhotoConfig {
    private static final PhotoConfig INSTANCE = new PhotoConfig();

    public int cameraMode;
    /**
     * Unless a caller changes them, a picking allows 9 files and shows the camera entry and
     * videos.
     */
    public int limitCount = 9;
    public boolean showOriginal;
    public boolean showTakeCamera = true;
    public boolean showVideo = true;
    public boolean showImgFirst;
    /**
     * Each of these enums has a single constant, so these defaults are the only values the setters
     * below can take.
     */
    public PhotoPicker.Options.MediaType mediaType = PhotoPicker.Options.MediaType.TYPE_IMG_VIDEO;
    public PhotoPicker.Options.SelectType mediaSelectType = PhotoPicker.Options.SelectType.MEDIA_SELECT_TYPE_ALL;
    public PhotoPicker.Options.DisplayType mediaDisplayType = PhotoPicker.Options.DisplayType.MEDIA_DISPLAY_TYPE_ALL;

    public static PhotoConfig getInstance() {
        return INSTANCE;
    }

    /**
     * -1 opens the front camera first, 0 the back one.
     */
    public PhotoConfig setCameraMode(int cameraMode) {
        this.cameraMode = cameraMode;
        return this;
    }

    public PhotoConfig setLimitCount(int limitCount) {
        this.limitCount = limitCount;
        return this;
    }

    public PhotoConfig setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        return this;
    }

    public PhotoConfig setMediaType(PhotoPicker.Options.MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PhotoConfig setMediaSelectType(PhotoPicker.Options.SelectType mediaSelectType) {
        this.mediaSelectType = mediaSelectType;
        return this;
    }

    public PhotoConfig setMediaDisplayType(PhotoPicker.Options.DisplayType mediaDisplayType) {
        this.mediaDisplayType = mediaDisplayType;
        return this;
    }

    public PhotoConfig setShowTakeCamera(boolean showTakeCamera) {
        this.showTakeCamera = showTakeCamera;
        return this;
    }

    public PhotoConfig setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    public PhotoConfig setShowImgFirst(boolean showImgFirst) {
        this.showImgFirst = showImgFirst;
        return this;
    }

    public void setOnSelectedListener(MediaPickCallback listener) {
        // Starting the picking drops any earlier picking's chosen files and replaces its callback,
        // so that earlier callback never receives a result.
        PhotoSelectManager.getInstance().pick(limitCount, showVideo, listener);
    }
}
