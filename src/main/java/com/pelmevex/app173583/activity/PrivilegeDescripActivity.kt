/*
 * Shows four fixed description pages in a ViewPager with a back button. init inflates each page
 * layout once into pages. The nested ViewPagerAdapter hands those same View objects to the pager,
 * adding and removing them as the pager asks.
 */
package com.pelmevex.app173583.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelmevex.app173583.R
import com.pelmevex.app173583.databinding.ActivityPrivilegeDescripBinding
import com.qianfanyun.base.base.BaseActivity

class PrivilegeDescripActivity:BaseActivity() {
    // Inflates the layout reflectively and sets its root as the content view
    private val binding: ActivityPrivilegeDescripBinding by lazy {
        val inflated = ActivityPrivilegeDescripBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrivilegeDescripBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }
    /**
     * Holds the inflated pages in display order; the adapter keeps a reference to this list, so
     * its size is the pager's page count.
     */
    val pages = ArrayList<View>()
    override fun init(savedInstanceState: Bundle?) {
        // Inflated without a parent because the adapter attaches each view to the pager itself.
        pages.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip1,null))
        pages.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip2,null))
        pages.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip3,null))
        pages.add(LayoutInflater.from(mContext).inflate(R.layout.layout_privilegedescrip4,null))
        binding.vp.adapter = ViewPagerAdapter(pages)
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {

    }

    class ViewPagerAdapter(private val viewList: List<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        //    判断视图
        override fun isViewFromObject(
            view: View,
            `object`: Any
        ): Boolean {
            // Each page's key object is the View itself, so a reference comparison is enough.
            return view === `object`
        }

        //    初始化或创建视图
        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            // Each View is reused rather than rebuilt, so destroyItem must detach it before the
            // pager can add it again.
            container.addView(viewList[position], 0)
            return viewList[position]
        }

        //    销毁视图
        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            container.removeView(viewList[position])
        }
    }

}
