package com.pelmevex.app173583.activity;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.fragment.LoginFragment;
import com.pelmevex.app173583.fragment.LoginWxFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.wangjing.utilslibrary.ResourceUtil;

import account.UserManager;
import chat.ChatSessionManager;

/**
 * The login screen: the WeChat-first page when the app signs in with WeChat, else (and when the
 * caller asks for the password page with "isPwd") the account and password page. The extras go to
 * the page as its arguments; the page's look follows the login style of the base settings.
 */
public class LoginActivity extends BaseActivity {

    /** The login page style of the base settings ("1" is the page without background), or "". */
    public static String getLoginStyle(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login == null || login.getStyle() == null ? "" : login.getStyle();
    }

    /** After a login: opens the IM connection of the user who logged in, once the IM client is set up. */
    public static void getImAccount(boolean showLoading, int uid) {
        if (ChatSessionManager.instance.isEnabled() && UserManager.getInstance().isLogin()) {
            ChatSessionManager.instance.open();
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            boolean wechatFirst = !bundle.getBoolean("isPwd", false) && ResourceUtil.getBoolean(R.string.has_weixin);
            loadRootFragment(R.id.fl_container, wechatFirst ? LoginWxFragment.newInstance(bundle) : LoginFragment.newInstance(bundle));
        }
    }

    public void finishActivity() {
        finish();
    }
}
