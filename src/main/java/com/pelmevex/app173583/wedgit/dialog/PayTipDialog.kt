package com.pelmevex.app173583.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.pelmevex.app173583.R

/**
 * Tells that a dating feature (feeType) needs a paid membership; "open" calls onOkCallback with
 * the fee type, which leads to the payment screen. Kotlin, as callers name its arguments.
 */
class PayTipDialog(
    context: Context,
    private val feeType: Int,
    message: String = "",
    private val onOkCallback: (Int) -> Unit
) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_tip)
        requireViewById<TextView>(R.id.tv_title).visibility = View.GONE
        val content = requireViewById<TextView>(R.id.tv_content)
        if (message.isEmpty()) content.setText(R.string.dialog_pay_tip_content) else content.text = message
        val confirm = requireViewById<TextView>(R.id.tv_confirm)
        confirm.setText(R.string.dialog_pay_tip_confirm)
        confirm.setOnClickListener {
            dismiss()
            onOkCallback(feeType)
        }
        requireViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}
