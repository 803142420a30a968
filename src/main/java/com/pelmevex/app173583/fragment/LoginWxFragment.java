/*
 * Shows the WeChat login screen and sends the user either to a WeChat social login or to the
 * account and password fragment. getLayoutId reads the login style before any view exists, and
 * that stored style later decides how the privacy checkbox icon is drawn in initViews and onClick.
 * initViews checks whether the WeChat package is installed. If it is not, the main button is
 * relabelled for account login and the privacy toggle is hidden, and onClick spots this case by
 * comparing the button text. Clicks reach onClick either from listeners set in initViews or from
 * the binding class, and a created login helper is kept in a field so onDestroy can release it.
 */
package com.pelmevex.app173583.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.util.LoginBackgroundLoader;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.util.SocialLoginHelper;
import com.pelmevex.app173583.util.TextLinkHelper;
import com.pelmevex.app173583.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppInstallUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;

    /**
     * Holds the helper from the latest WeChat login attempt so onDestroy can release it; it stays
     * null until the first attempt.
     */
    public SocialLoginHelper loginHelper;

    /**
     * Starts false to match the unselected icon drawn in initViews; only the checkbox click
     * changes it, and the login button reads it before a WeChat login.
     */
    public boolean privacyChecked = false;
    // "1" selects the layout without background image
    public String loginStyle = "1";

    /**
     * The bundle becomes this fragment's arguments, which switchToAccountLogin later hands to
     * LoginFragment.
     */
    public static LoginWxFragment newInstance(Bundle bundle) {

        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    public final void switchToAccountLogin() {
        startFragment(LoginFragment.newInstance(getArguments()));
    }

    @Override
    public int getLayoutId() {
        // Runs when the layout is chosen, so loginStyle is set before initViews and onClick read
        // it; any value other than "1" selects the layout with the background image.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx;
        }
    }

    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_login:
                // The label equals the account-password text only when initViews found WeChat
                // missing, so the same button then opens account login instead of WeChat.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    switchToAccountLogin();
                } else {
                    if (!privacyChecked) {
                        // privacy terms not accepted yet: ask first, then log in
                        new ConfirmDialog(mContext).show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                String sso = getString(R.string.support_sso_weixin);
                                // Boolean.valueOf yields true only for the text "true", ignoring
                                // case, so a resource of "true" passes false here and any other
                                // text passes true.
                                loginHelper = new SocialLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(sso), getActivity());
                                loginHelper.login();
                                return null;
                            }
                        });
                    } else {
                        // The same login as in the dialog callback, run at once because the terms
                        // are already accepted.
                        String sso = getString(R.string.support_sso_weixin);
                        loginHelper = new SocialLoginHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(sso), getActivity());
                        loginHelper.login();
                    }
                }
                break;
            case R.id.tv_login_more:
                switchToAccountLogin();
                break;
            case R.id.tv_privacy:
                NavigationUtil.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                NavigationUtil.openServiceProvision(mContext);
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the accepted state and redraws the icon: the plain layout uses the raw
                // mipmap, the background-image layout tints it white.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Null when no WeChat login was attempted while this fragment was alive.
        if (loginHelper != null) {
            loginHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {

        // Without WeChat the screen becomes account-only: the extra link and the privacy toggle
        // are hidden, and the button text marks the account path for onClick.
        if (!AppInstallUtil.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        } else {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
            }
        }
        TextLinkHelper.Companion.bind(tvRead, tvPrivacy, tvService);
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // These three views are not in the @OnClick list, so this fragment is set as their
        // listener here; tv_privacy, rl_finish and the checkbox are wired by the binding class.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }
}
