package com.pelmevex.app173583.activity.live

import android.view.View

/**
 * Click listener that stops and starts the activity's pusher again.
 */
class StartStreamClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens while pusher is null. Otherwise pushing is stopped before it starts
        // again.
        activity.pusher?.apply {
            stopPush()
            startPush()
        }
    }
}
