/*
 * Builds the fragment for one home module from the layout settings held by ConfigProvider. The
 * module at index i supplies a type and a tab name, which go into a Bundle together with two
 * flags. A switch on the type then picks the fragment class and adds type-specific arguments. When
 * a fragment is produced, the module is attached to it through setModule. Some types yield null,
 * and the caller receives that null as is.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app173583.fragment.ChatFragment;
import com.pelmevex.app173583.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app173583.fragment.ShortVideoFragment;
import com.pelmevex.app173583.fragment.channel.ChannelFragment;
import com.pelmevex.app173583.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app173583.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app173583.fragment.forum.ForumPlateFragment;
import com.pelmevex.app173583.fragment.home.HomeAllForumFragment;
import com.pelmevex.app173583.fragment.pai.PaiFriendFragment;
import com.pelmevex.app173583.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app173583.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app173583.util.StaticUtil;
import com.pelmevex.app173583.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import account.UserManager;

/**
 * 主页模块工厂类
 */

public class ModuleFragmentFactory {
    public static BaseHomeFragment createModuleFragment(Context mContext, int i) {

        BaseHomeFragment baseHomeFragment = null;
        // The index must be within the configured module list; get fails for an out-of-range
        // index.
        Module module = ConfigProvider.getInstance(mContext).getConfig().getLayout_setting().getModules().get(i);

        String top_tab_type = module.getType();
        String top_tab_name = module.getTab_name();
        Bundle bundle = new Bundle();
        // Only fragments built from this bundle receive these four entries; cases that construct
        // their fragment without the bundle never see them.
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", top_tab_name);
        bundle.putString("top_tab_type", top_tab_type);
        bundle.putBoolean("isFromModule", true);


        // A null type makes the string switch throw a NullPointerException before any case is
        // tried.
        switch (top_tab_type) {
            // These five types all build a ChannelFragment and differ only in the cid string put
            // into the bundle: quanzi 1, community 5, dynamic 0, find 2, my 4.
            case "quanzi":
                bundle.putString("cid", "1");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "community":
                bundle.putString("cid", "5");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "dynamic":
                bundle.putString("cid", "0");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "find":
                bundle.putString("cid", "2");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "my":
                bundle.putString("cid", "4");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "tribe":
                // Chooses ZhiBuListFragment when UserManager reports no joined ZhiBu and
                // DangZhiBuFragment otherwise. The check runs only when the fragment is built, so
                // a later change does not swap it.
                if (!UserManager.getInstance().hasJoinedZhiBu()) {
                    baseHomeFragment = ZhiBuListFragment.newInstance(true);
                } else {
                    baseHomeFragment = DangZhiBuFragment.newInstance(true);
                }

                break;
            case "all_forum":
                baseHomeFragment = new HomeAllForumFragment();
                break;
            case "channel":
                baseHomeFragment = ChannelFragment.newInstanceWithChannel(module.getChannel_id(), true, "", false);
                break;
            case "message":
                baseHomeFragment = ChatFragment.newInstance(1, "");
                break;
            case "forum":
                baseHomeFragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            case "paihot":
                baseHomeFragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "tiny_video":
                baseHomeFragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "video":
                baseHomeFragment = new HomeContentPayVideoListOutFragment();
                break;
            case "cloud":
                // Cloud modules pass their target id, content type and show_nav flag as ints
                // alongside the common bundle entries.
                bundle.putInt("target_id", module.getCloud().getTarget_id());
                bundle.putInt("content_type", module.getCloud().getContent_type());
                bundle.putInt("show_nav", module.getShow_nav());
                baseHomeFragment = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            case "make_friend":
                baseHomeFragment = new PaiFriendFragment();
                break;
            case "category_message_native":
                baseHomeFragment = new ClassifyHomeFragment();
                break;
            case "define":
            case "shop":
                Integer direct_type = module.getDefine_direct_type();
                // direct_type is an Integer that the switch unboxes, so a null value throws. Only
                // value 1 yields a web view on the configured URL; any other value leaves the
                // fragment null.
                switch (direct_type) {
                    case 1:
                        String define_direct_url = module.getDefine_direct_url();
                        baseHomeFragment = SystemWebViewFragment.newInstance(define_direct_url, "", true, false);
                        break;
                }

                break;
            // No fragment is created for publish, so null is returned.
            case "publish":
                break;
            default:
                // 未兼容的模块做了一个网页容错
                baseHomeFragment = SystemWebViewFragment.newInstance("", "", true, false);

                break;
        }

        if (baseHomeFragment != null) {

            // For this type only, the module's float entrance is cleared before the module is
            // attached, so the fragment sees none.
            if ("category_message_native".equals(top_tab_type)) {
                module.setFloat_entrance(null);
            }
            baseHomeFragment.setModule(module);
        }


        // This is null for publish, and for define or shop with a direct type other than 1.
        return baseHomeFragment;
    }
}
