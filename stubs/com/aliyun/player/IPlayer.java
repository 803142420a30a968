// Stand-in for the Aliyun player's IPlayer (com.aliyun.sdk.android:AliyunPlayer), a native player served
// only from Aliyun's own repository: the scale mode and state listener types that are handed to it.
package com.aliyun.player;

public interface IPlayer {

    enum ScaleMode {
        SCALE_ASPECT_FIT
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }
}
