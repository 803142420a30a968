package com.pelmevex.app173583.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app173583.databinding.ActivityStartliveBinding
import com.qianfanyun.base.base.BaseActivity

/**
 * Inflates ActivityStartliveBinding through its static inflate method
 * and sets its root as the activity's content view.
 */
class StartLiveBindingFactory(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val clazz = ActivityStartliveBinding::class.java
        // Looked up by reflection, so this throws if the binding class lacks
        // inflate(LayoutInflater).
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static.
        val binding = method.invoke(null, activity.layoutInflater) as ActivityStartliveBinding
        // initExtraViews runs before the binding's root becomes the content view.
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
