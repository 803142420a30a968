package com.pelmevex.app173583.activity.photo.editpic

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app173583.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity

/**
 * Inflates ActivityEditPicBinding through its static inflate method
 * and sets its root as the activity's content view.
 */
class EditPicBindingFactory(private val activity: BaseActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val clazz = ActivityEditPicBinding::class.java
        // Looked up by reflection, so this throws if the binding class lacks
        // inflate(LayoutInflater).
        val method = clazz.getMethod("inflate", LayoutInflater::class.java)
        // The receiver is null because inflate is static.
        val binding = method.invoke(null, activity.layoutInflater) as ActivityEditPicBinding
        // initExtraViews runs before the binding's root becomes the content view.
        activity.initExtraViews()
        activity.setContentView(binding.root)
        return binding
    }
}
