/*
 * Turns clicks in StartLiveActivity's two-button dialogs into actions: the dialog is always
 * dismissed first, then the action string picks what happens, and an unknown action only dismisses
 * it.
 */
package com.pelmevex.app173583.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

/**
 * Click listener for the "living", "closelive" and "location" dialogs.
 */
class LiveDialogClickListener(
    private val dialog: Custom2btnDialog,
    private val action: String,
    private val activity: StartLiveActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        when (action) {
            "living" -> {
                // Both close actions set closeRequested before requestCloseLive, and differ only
                // in the flag: true for "living", false for "closelive".
                activity.closeRequested = true
                activity.requestCloseLive(true)
            }
            "closelive" -> {
                activity.closeRequested = true
                activity.requestCloseLive(false)
            }
            "location" -> {
                activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            }
        }
    }
}
