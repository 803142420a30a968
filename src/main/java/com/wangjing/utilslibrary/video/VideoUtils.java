/*
 * Holds only SaveCallback, an interface with one method for success and one for failure.
 */
package com.wangjing.utilslibrary.video;

public class VideoUtils {

    public interface SaveCallback {
        void onSuccess();

        void onFail();
    }
}
