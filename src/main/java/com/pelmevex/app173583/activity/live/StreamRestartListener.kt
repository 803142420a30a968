package com.pelmevex.app173583.activity.live

import livestream.StreamingEventListener
import app.live.LiveUtils

/**
 * Streaming event listener that restarts the stream when a restart is handled.
 */
class StreamRestartListener : StreamingEventListener {
    override fun onRecordAudioFailedHandled(code: Int) {
        // No-op
    }

    /**
     * The code argument is ignored. Every handled restart calls restartStreaming.
     */
    override fun onRestartStreamingHandled(code: Int) {
        LiveUtils.restartStreaming()
    }
}
