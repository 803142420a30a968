/*
 * Shows a popularity ranking in two tabs of DatingGiftPopularityFragment, with type 0 and type 1,
 * and both receive the "uid" extra. Below the tabs, a bottom bar shows one user's rank, avatar and
 * name. Each fragment reports a UserSend through setOnSendListener, and setCon writes it into that
 * bar. Because both fragments share this path, the fragment that reports last decides what the bar
 * shows. The bottom button opens LoginActivity when no user is logged in, and otherwise closes the
 * screen.
 */
package com.pelmevex.app173583.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app173583.R
import com.pelmevex.app173583.activity.adapter.DatingCharmPagerAdapter
import com.pelmevex.app173583.databinding.ActivityDatinggiftpopuBinding
import com.pelmevex.app173583.entity.UserSend
import com.pelmevex.app173583.fragment.DatingGiftPopularityFragment
import com.qianfanyun.base.base.BaseActivity
import account.UserManager
import imageloader.ImageLoader
import imageloader.ImageOptionsFactory

// 礼物被送排行榜
@Suppress("DEPRECATION")
class DatingGiftPopularityActivity : BaseActivity(){

    val binding by lazy { ActivityDatinggiftpopuBinding.inflate(layoutInflater).also { initExtraViews();setContentView(it.root) } }
    var userId: String = "0"
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        // A missing intent or a missing "uid" extra gives "0", and that value is passed to both
        // fragments.
        userId = intent?.getStringExtra("uid") ?: "0"
        binding.title.setText(resources.getString(R.string.popularity_list))
        binding.tabLayout.setTextBold(1)
        //设置选中字体大小问题
        binding.tabLayout.setTextsize(16f);
        //设置未选中字体大小问题
        binding.tabLayout.setTextUnselectSize(16)
        val mTitles = arrayOf(resources.getString(R.string.week_rank), resources.getString(R.string.total_rank))
        val fragments: MutableList<Fragment> =mutableListOf()
        val bundle = Bundle()
        bundle.putInt("type", 0)
        bundle.putString("uid", userId)
        val datingCharmFragment = DatingGiftPopularityFragment()
        // Both tabs feed the same bottom bar, so switching tabs only changes it if the newly shown
        // fragment reports again.
        datingCharmFragment.setOnSendListener {
            setCon(it)
        }
        datingCharmFragment.arguments = bundle
        fragments.add(datingCharmFragment)
        val bundle1 = Bundle()
        bundle1.putInt("type", 1)
        bundle1.putString("uid", userId)
        val datingCharmFragment1 = DatingGiftPopularityFragment()
        datingCharmFragment1.setOnSendListener {
            setCon(it)
        }
        datingCharmFragment1.arguments = bundle1
        fragments.add(datingCharmFragment1)
        val pagerAdapter = DatingCharmPagerAdapter(supportFragmentManager, fragments, mTitles)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.back.setOnClickListener(){
            finish()
        }
        binding.bottomButton.setOnClickListener(){
            // A logged-out user is sent to login and this screen stays open underneath, while a
            // logged-in user simply leaves.
            if(!UserManager.getInstance().isLogin()){
                startActivity(Intent(mContext,LoginActivity::class.java))
            }else{
               finish()
            }
        }

    }
    /**
     * A null UserSend shows rank "0", loads an empty image path with the default avatar set as
     * placeholder and error image, and sets the username text to null.
     */
    fun setCon(it: UserSend?){
        binding.bottomRank.text = it?.rank ?:"0"
        ImageLoader.INSTANCE.loadImage(binding.ivavatarBottomDatingpopu, it?.avatar ?: "",ImageOptionsFactory.newBuilder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
        binding.bottomUsername.text = it?.username
    }
}
