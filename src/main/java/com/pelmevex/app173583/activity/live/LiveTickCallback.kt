/*
 * Forwards each delay tick to the activity's handler as message 100, except while the activity is
 * paused.
 */
package com.pelmevex.app173583.activity.live

import app.live.DelayCallback

class LiveTickCallback(private val activity: LookLiveActivity) : DelayCallback {
	override fun onDelay() {
		if (activity.isPaused) return
		activity.mHandler?.sendEmptyMessage(100)
	}
}
