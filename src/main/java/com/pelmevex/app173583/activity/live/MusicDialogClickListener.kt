/*
 * Handles confirmation in StartLiveActivity's music and live dialogs: the dialog is dismissed,
 * then the action either stops background music and clears the activity's music state, or finishes
 * the activity.
 */
package com.pelmevex.app173583.activity.live

import android.view.View
import android.widget.Toast
import app.live.LiveUtils
import app.live.MusicManager
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

/**
 * Click listener for the "music" and "living" dialogs.
 */
class MusicDialogClickListener(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "music" -> {
                // MusicManager is stopped whatever LiveUtils.stopMusic reports. Only a true result
                // clears the flags, hides the panel and icon, and drops musicInfo and musicUrl;
                // false keeps that state and shows a toast.
                MusicManager.stop()
                val code = LiveUtils.stopMusic()
                if (code) {
                    activity.isMusicOn = false
                    activity.musicClosed = true
                    activity.binding.musicPanel.visibility = View.GONE
                    activity.binding.musicIcon.visibility = View.GONE
                    activity.musicInfo = null
                    activity.musicUrl = null
                } else {
                    Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
                }
            }
            "living" -> {
                activity.finish()
            }
        }
    }
}
