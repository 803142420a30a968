package com.pelmevex.app173583.activity.live

import app.live.DelayCallback

/**
 * Sends message 100 to the activity's handler unless the activity is stopped.
 */
class StartLiveDelayCallback(private val activity: StartLiveActivity) : DelayCallback {
    override fun onDelay() {
        // Once the activity is stopped, no message reaches its handler.
        if (!activity.isStopped) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
