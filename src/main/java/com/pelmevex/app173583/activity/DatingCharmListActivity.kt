/*
 * Shows a charm ranking screen with two swipeable tabs, each backed by its own
 * DatingCharmFragment. init reads the "uid" extra and builds two fragments that differ only in
 * their int "type" argument (0 for the first tab, 1 for the second). Both fragments receive the
 * same uid. The fragments and the two title strings go to DatingCharmPagerAdapter, and the tab
 * layout is then bound to the view pager.
 */
package com.pelmevex.app173583.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app173583.databinding.ActivityDatingcharmBinding
import com.pelmevex.app173583.fragment.DatingCharmFragment
import com.qianfanyun.base.base.BaseActivity

//魅力值排行榜
@Suppress("DEPRECATION")
class DatingCharmListActivity : BaseActivity(){

    /**
     * Inflation is lazy: the first access to binding also runs initExtraViews and setContentView,
     * so the first use of binding in init is what puts the layout on screen.
     */
    val binding by lazy { ActivityDatingcharmBinding.inflate(layoutInflater).also { initExtraViews();setContentView(it.root) } }
    var userId: String = "0"

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or a missing "uid" extra both fall back to "0".
        userId = intent?.getStringExtra("uid") ?: "0"
        val mTitles = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragments = mutableListOf<Fragment>()
        val bundle = Bundle()
        bundle.putInt("type", 0)
        bundle.putString("uid", userId)
        val datingCharmFragment = DatingCharmFragment()
        datingCharmFragment.arguments = bundle
        fragments.add(datingCharmFragment)
        val bundle1 = Bundle()
        bundle1.putInt("type", 1)
        bundle1.putString("uid", userId)
        val datingCharmFragment1 = DatingCharmFragment()
        datingCharmFragment1.arguments = bundle1
        fragments.add(datingCharmFragment1)
        // Titles and fragments are listed in the same order, so the first title sits with the type
        // 0 fragment and the second title with the type 1 fragment.
        val pagerAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, mTitles)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        //返回
        binding.back.setOnClickListener(){
           finish()
        }

    }
}
