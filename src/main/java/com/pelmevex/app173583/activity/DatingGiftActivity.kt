/*
 * Shows received and sent gifts in two tabs, each a DatingGiftFragment whose only argument is
 * "type" (0 for the first tab, 1 for the second). Unlike the ranking screens, no uid is passed.
 * The same DatingCharmPagerAdapter pairs the fragments with the two title strings, and the tab
 * layout follows the view pager.
 */
package com.pelmevex.app173583.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app173583.databinding.ActivityDatinggiftBinding
import com.pelmevex.app173583.fragment.DatingGiftFragment
import com.qianfanyun.base.base.BaseActivity

//收到和送出的礼物
@Suppress("DEPRECATION")
class DatingGiftActivity : BaseActivity(){

    /**
     * The first access to binding inflates the layout, runs initExtraViews and calls
     * setContentView, all in that order.
     */
    val binding by lazy { ActivityDatinggiftBinding.inflate(layoutInflater).also { initExtraViews();setContentView(it.root) } }

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        val mTitles = arrayOf(resources.getString(R.string.me_receive), resources.getString(R.string.me_send))
        val fragments: MutableList<Fragment> =mutableListOf()
        val bundle = Bundle()
        bundle.putInt("type", 0)
        val datingCharmFragment = DatingGiftFragment()
        datingCharmFragment.arguments = bundle
        fragments.add(datingCharmFragment)
        val bundle1 = Bundle()
        bundle1.putInt("type", 1)
        val datingCharmFragment1 = DatingGiftFragment()
        datingCharmFragment1.arguments = bundle1
        fragments.add(datingCharmFragment1)
        // The first title, me_receive, pairs with type 0, and the second, me_send, pairs with type
        // 1, by list position.
        val pagerAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, mTitles)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener(){
            finish()
        }
    }
}
