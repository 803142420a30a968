/*
 * Reacts to the server's reply to ending a live stream. With keepOpen true, no branch does
 * anything. Otherwise a normal reply stops the stream and music and opens LiveFinishActivity with
 * a summary, while any other return code just stops the stream and closes the activity.
 */
package com.pelmevex.app173583.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app173583.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import retrofit2.Call
import app.live.LiveUtils
import app.live.MusicManager

/**
 * HTTP callback for live finish.
 */
class StartLiveFinishCallback(
    private val keepOpen: Boolean,
    private val activity: StartLiveActivity,
) : HttpCallback<BaseEntity<LiveEntity>>() {

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        if (!keepOpen) {
            try {
                // Any exception in this block is only printed and the steps after it are skipped,
                // so a throw before finish leaves the activity open.
                activity.liveEnded = true
                LiveUtils.stopLive()
                if (MusicManager.isPlaying()) {
                    MusicManager.stop()
                }
                val bundle = Bundle().apply {
                    putString("avatar", activity.liveBean?.data?.user?.avatar)
                    putString("duration", activity.duration)
                    putString("hot", activity.binding.topBar.hotLayout.hotCount.text.toString())
                    // The word 观看 is removed from the viewer count text, so "120观看" is sent as
                    // "120".
                    putString("look", activity.binding.topBar.viewerCount.text.toString().replace("观看", ""))
                    putString("gift", response?.data?.gift_num ?: "0")
                    // Concatenating with an empty string turns a missing live_num into the text
                    // "null", whereas gift falls back to "0".
                    putString("num", "" + response?.data?.live_num)
                }
                Intent(activity, LiveFinishActivity::class.java).apply {
                    putExtras(bundle)
                    activity.startActivity(this)
                }
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFail(
        call: Call<BaseEntity<LiveEntity>>?,
        t: Throwable?,
        httpCode: Int,
    ) {
        // No-op
    }

    override fun onAfter() {
        // No-op
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!keepOpen) {
            LiveUtils.stopLive()
            activity.finish()
        }
    }
}
