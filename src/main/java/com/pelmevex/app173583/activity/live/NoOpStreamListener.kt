package com.pelmevex.app173583.activity.live

import livestream.StreamingEventListener

/**
 * Streaming event listener that ignores all events.
 */
class NoOpStreamListener : StreamingEventListener {
    /**
     * Both events are dropped, so neither an audio failure nor a restart triggers anything.
     */
    override fun onRecordAudioFailedHandled(code: Int) {
        // No-op
    }

    override fun onRestartStreamingHandled(code: Int) {
        // No-op
    }
}
