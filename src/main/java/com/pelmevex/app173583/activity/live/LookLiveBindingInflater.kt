/*
 * Builds the activity's view binding by calling the static inflate method through reflection. It
 * runs initExtraViews before setContentView, so that call happens before the layout is attached,
 * and then returns the binding.
 */
package com.pelmevex.app173583.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app173583.databinding.ActivityLookliveBinding
import com.qianfanyun.base.base.BaseActivity

internal class LookLiveBindingInflater(private val baseActivity: BaseActivity) : () -> ViewBinding {

	override fun invoke(): ViewBinding {
		val inflater = baseActivity.layoutInflater
		val binding = ActivityLookliveBinding::class.java
			.getMethod("inflate", LayoutInflater::class.java)
			.invoke(null, inflater) as ActivityLookliveBinding
		baseActivity.initExtraViews()
		baseActivity.setContentView(binding.root)
		return binding
	}
}
