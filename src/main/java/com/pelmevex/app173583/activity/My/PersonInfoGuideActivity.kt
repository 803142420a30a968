/*
 * Shows a guide screen whose only wired action is the close button. Inflating the binding in init
 * installs the layout before the listener is attached.
 */
package com.pelmevex.app173583.activity.My

import android.os.Bundle
import com.pelmevex.app173583.databinding.ActivityPersonInfoGuideBinding
import com.qianfanyun.base.base.BaseActivity

class PersonInfoGuideActivity : BaseActivity() {

    // Inflating the binding also installs it as the content view.
    private val binding by lazy {
        ActivityPersonInfoGuideBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun setAppTheme() {}

    override fun init(savedInstanceState: Bundle?) {
        // Closing just finishes the activity, with nothing saved or returned.
        binding.btnClose.setOnClickListener {
            finish()
        }
    }
}
