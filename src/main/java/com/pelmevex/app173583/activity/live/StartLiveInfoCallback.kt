/*
 * Passes fetched live info to StartLiveActivity.handleLiveInfo. In onAfter it restores the UI: the
 * progress dialog is dismissed and the start and close buttons on both the portrait and landscape
 * panels are enabled again.
 */
package com.pelmevex.app173583.activity.live

import com.pelmevex.app173583.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.HttpCallback
import org.json.JSONException
import retrofit2.Call

/**
 * HTTP callback for live info fetching.
 */
class StartLiveInfoCallback(private val activity: StartLiveActivity) :
    HttpCallback<BaseEntity<LiveEntity>>() {

    @Throws(JSONException::class)
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        // The data may be null here; it is passed on unchanged, with false as the second argument.
        activity.handleLiveInfo(response?.data, false)
    }

    override fun onFail(
        call: Call<BaseEntity<LiveEntity>>?,
        t: Throwable?,
        httpCode: Int,
    ) {
        // No-op
    }

    override fun onAfter() {
        activity.progressDialog?.dismiss()
        activity.binding.portraitPanel.startButton.isEnabled = true
        activity.binding.landscapePanel.startButton.isEnabled = true
        activity.binding.portraitPanel.closeButton.isEnabled = true
        activity.binding.landscapePanel.closeButton.isEnabled = true
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        // No-op
    }
}
