/*
 * Runs the account-and-password login screen, plus QQ, Weibo and WeChat login and a dropdown of
 * saved accounts. getLayoutId picks the layout from the login style. initFragment waits for the
 * base settings, then init reads the arguments and calls initView, which builds the progress
 * dialogs, listeners, third-party buttons and the saved-account popup. A password login goes login
 * → consent check → loginWithPassword → requestPasswordLogin; a successful reply saves the session
 * and accounts and then calls finishLogin. A third-party login starts from a bus event through
 * onEvent → thirdLogin → requestThirdLogin. The shared flags acceptPrivacy, canStPrivacy and
 * loginFailed steer these paths, and the dialogs made in initView must exist before any request
 * starts.
 */
package com.pelmevex.app173583.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app173583.MainTabActivity;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app173583.activity.login.LoginSmsActivity;
import com.pelmevex.app173583.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app173583.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app173583.js.system.SystemCookieUtil;
import com.pelmevex.app173583.util.AccountManager;
import com.pelmevex.app173583.util.LoginBackgroundLoader;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.util.TextLinkHelper;
import com.pelmevex.app173583.util.ThirdLoginUtil;
import com.pelmevex.app173583.wedgit.BindPhoneDialog;
import com.pelmevex.app173583.wedgit.ClearableEditText;
import com.pelmevex.app173583.wedgit.WarningView;
import com.pelmevex.app173583.wedgit.dialog.AccountTipDialog;
import com.pelmevex.app173583.wedgit.dialog.PrivacyAgreeDialog;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.LoginConfigUtil;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.LogUtil;
import com.wangjing.utilslibrary.ResourceUtil;
import com.wangjing.utilslibrary.StringUtil;

import app.api.UserAccountApi;

import config.BaseSettingsListener;
import config.UserConfig;

import device.DeviceInfoHelper;

import dialog.InvalidCodeDialog;
import dialog.ProgressDialogFactory;

import event.DeleteAccountEvent;

import favorite.FavoriteManager;

import callback.HttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiClient;

import prefs.AppPreferences;

import retrofit2.Call;

import store.UserDataStore;

import account.UserManager;

/**
 * Acts as the click listener for the views wired in initLoginSet. It registers on the app bus in
 * init so onEvent can receive web login results, and unregisters in onDestroy.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    /**
     * Both progress dialogs are created only in initView; until then they are null.
     * loginWithPassword shows loginDialog without a null check, so initView must have run first.
     */
    public ProgressDialog authDialog;
    public ProgressDialog loginDialog;
    /**
     * Holds the saved-account dropdown. popupWindow builds it only when at least one saved account
     * remains, so it stays null otherwise; the rl_drop click checks for that.
     */
    public PopupWindow popupWindow_choose_photo;
    /**
     * Becomes true after the first rejected password login that is not ret 4 or 5. Later
     * rejections then show the SMS-login dialog instead of a snackbar. Nothing in this class sets
     * it back to false.
     */
    public boolean loginFailed = false;
    /**
     * When true, initView prefills the first saved account into the fields. It is read from the
     * "fill_account" argument with a default of true.
     */
    public boolean fillAccount = true;
    /**
     * When true, password and third-party logins are blocked until acceptPrivacy is set, or until
     * the user agrees in the privacy dialog. The field starts false, but init reads it from
     * arguments with a default of true.
     */
    public boolean canStPrivacy = false;
    /**
     * Toggled only by the privacy checkbox click. Agreeing in the privacy dialog runs the pending
     * action once but leaves this flag unchanged.
     */
    public boolean acceptPrivacy = false;
    /**
     * Underline views beneath the two inputs. They are looked up only for login style "1", and
     * only that style's focus listeners use them.
     */
    public View v_edit_username;
    public View v_edit_pwd;
    public BindPhoneDialog dialog;
    public InvalidCodeDialog invalidCodeDialog;
    /**
     * Created on the first onEvent and reused for later events. requestThirdLogin's onAfter
     * cancels it.
     */
    public Toast toast;
    /**
     * Set in getLayoutId, which runs before init, and read later by the dropdown arrow and privacy
     * icon code to choose style-specific images.
     */
    public String loginStyle;

    /**
     * Passes the bundle straight through as the fragment arguments. init reads fill_account,
     * username and canStPrivacy from it, and the SMS-login switch reuses it.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Besides choosing the layout, this stores loginStyle as a side effect that the later
        // click and dismiss handlers depend on. Style "1" selects the layout without a background
        // image.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if("1".equals(loginStyle)){
            return R.layout.fragment_login_nobg;
        }
        return R.layout.fragment_login;
    }

    @Override
    public void initFragment() {
        // init needs the base settings, for example the account hint type and the third-party bind
        // type. When they are not loaded yet, a loading view is shown whose back button calls
        // finishLogin, and init waits for the settings request.
        if (UserConfig.getInstance().isBaseSettingLoaded()) {
            init();
        } else {
            mLoadingView.setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishLogin();
                }
            }, 0);
            mLoadingView.showLoading(false);
            UserConfig.getInstance().requestBaseSetting(new BaseSettingsListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBack();
                    // init runs whether or not the settings request succeeded; the success flag is
                    // ignored.
                    init();
                }
            });
        }
    }

    /**
     * Prepares the screen once its views are bound. The underline views are found first so the
     * focus listeners installed inside initView can use them.
     */
    public final void init() {
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if("1".equals(loginStyle)){
            v_edit_username = mRootView.findViewById(R.id.v_edit_username);
            v_edit_pwd = mRootView.findViewById(R.id.v_edit_pwd);
        }
        // Registering here rather than in onCreate means events are only received after init has
        // run.
        MyApplication.getBus().register(this);
        // Style "1" shows the plain unchecked icon; other styles tint it white to sit on the
        // background image.
        if("1".equals(loginStyle)){
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        }else{
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        // Without arguments, everything below, including initView, is skipped, so the dialogs,
        // listeners and dropdown are never set up.
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);
            // The SMS entry label depends on whether one-click login is enabled; the same flag
            // decides the target in the tv_sms_login click.
            if (LoginConfigUtil.isOneClickLoginEnabled(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            initView();
            LoginBackgroundLoader.loadLoginBackground(givBg);
            // This runs after initView, so a username passed in the arguments replaces any saved
            // account that initView prefilled, and the prefilled password is cleared.
            if (!StringUtil.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }
            // The consent checkbox is shown only when consent is required. Otherwise it is hidden
            // and acceptPrivacy is never consulted.
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            initAccountHint();
            //隐私政策
            TextLinkHelper.INSTANCE.bindPrivacyText(tvDescPrivacy, tvPrivacy, tvService);
        }
    }

    /**
     * Validates the inputs, applies the consent gate, then starts the request. The emptiness
     * checks use trimmed text, but loginWithPassword is given the untrimmed field contents.
     */
    public final void login() {
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtil.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
            return;
        } else if (StringUtil.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
            return;
        }
        // When consent is required and not yet given, the privacy dialog takes over. Its "account"
        // branch repeats the intercept check and the login call below after the user agrees.
        if(canStPrivacy){
            if(!acceptPrivacy){
                showPrivacyDialog("account");
                return;
            }
        }
        // When AccountManager.interceptLogin returns true, this method does nothing more.
        // Otherwise the inputs are disabled for the duration of the request, and only the failure
        // callbacks enable them again.
        if (!AccountManager.interceptLogin(mContext, username)) {
            setViewsEnabled(false);
            loginWithPassword(etUserName.getText().toString(), etPassword.getText().toString());
        }

    }

    /**
     * Optionally opens the main tab screen, then closes the host activity. A LoginActivity host is
     * closed through its own finishActivity, and any other host through finish(). The isAdded
     * check skips closing when the fragment is detached, and any exception is only printed.
     */
    public final void finishLogin() {
        try {
            if (AppContextHolder.shouldStartMainTab()) {
                startActivity(new Intent(mContext, MainTabActivity.class));
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the device value from DeviceInfoHelper, shows the progress dialog, then sends the
     * request. The dialog stays up until a callback dismisses it.
     */
    public final void loginWithPassword(String username, String password) {
        String black_box = DeviceInfoHelper.getBlackBox(getContext());
        LogUtil.e("LoginFragment", black_box);
        loginDialog.show();
        requestPasswordLogin(username, password, black_box);
    }

    /**
     * Builds the dialogs, sets visibility from configuration, attaches listeners and prefills a
     * saved account.
     */
    public final void initView() {
        authDialog = ProgressDialogFactory.create(mContext);
        authDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authDialog.setMessage("授权成功，正在登录...");
        loginDialog = ProgressDialogFactory.create(mContext);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("登录中...");
        if (getActivity() != null) {
            // Keeps the keyboard hidden when the screen opens, even though the username field may
            // hold a prefilled value.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        //忘记密码
        if (LoginConfigUtil.isForgetPasswordEnabled(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }

        // Each third-party button follows its own boolean resource. When all three are false, both
        // the tip row and the button row are hidden, so no empty section appears.
        boolean hasQQ = ResourceUtil.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResourceUtil.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceUtil.getBoolean(R.string.has_weibo);
        if (!hasQQ && !hasWeixin && !hasWeibo) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }

            if (!hasQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }

            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }
        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));
        // Listeners are attached before the fields are prefilled below, so each setText fires the
        // text watchers and updates the button state again.
        initLoginSet();
        //初始化登录按钮的状态
        controlBtnState();
        // When a user is already logged in, that user's uid is removed from the list so the
        // dropdown offers only other accounts. The loop keeps the last matching index, and only
        // that one entry is removed.
        final List<UserLoginEntity> list = AccountManager.getLoginAccounts();
        if (UserManager.getInstance().isLogin()) {//如果当前登陆有账号，则不显示
            int i1 = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid() == UserManager.getInstance().getUid()) {
                    i1 = i;
                }
            }
            if (i1 >= 0) {
                list.remove(i1);
            }
        }
        // If at least one account remains, the first one is prefilled when fillAccount is true and
        // the dropdown is built from the list. Otherwise the drop arrow is hidden and
        // popupWindow_choose_photo stays null.
        if (list != null && list.size() > 0) {
            if(fillAccount){
                UserLoginEntity entity = list.get(0);
                etUserName.setText(entity.getUserName());
                etUserName.setSelection(entity.getUserName().length());
                // An expired account fills only the username. Otherwise the stored password is
                // decoded, and the cursor is placed at its end when it is not null.
                if (AccountManager.isAccountExpired(entity.getUid())){
                    etPassword.setText("");
                }else{
                    etPassword.setText(entity.getDecodeUserPassword());
                    if (entity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(entity.getDecodeUserPassword().length());
                    }
                }
            }
            popupWindow(list);
        } else {
            rlDrop.setVisibility(View.GONE);
        }
    }

    /**
     * Sends all button clicks to onClick and sets up the input behaviours. This must run before
     * any text is put into the fields so the watchers see it.
     */
    public final void initLoginSet() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        // Any editor action on the password field, whatever the action id, triggers login.
        // Returning false lets the keyboard's default handling continue.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                login();
                return false;
            }
        });
        // Clearing the username also clears the password, so a password is never left paired with
        // no account.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });

        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });


        // Emptying the username clears the password too. Either way, the login button state is
        // recomputed from the new contents.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtil.isEmpty(s.toString())){
                    etPassword.setText("");
                }
                controlBtnState();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                controlBtnState();
            }
        });

        // Only style "1" has the underline views, so these focus listeners are installed only
        // there; with another style the views would be null.
        if("1".equals(LoginActivity.getLoginStyle(getActivity()))){
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else{
                        v_edit_username.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        v_edit_pwd.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else{
                        v_edit_pwd.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    //登录按钮是否可点击
    public final void controlBtnState() {
        String username = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (StringUtil.isEmpty(username) || StringUtil.isEmpty(password)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    /**
     * Builds the saved-account popup from the given list. The same list object is shared by both
     * click callbacks and shrinks when an entry is deleted, so positions always refer to its
     * current contents.
     */
    public final void popupWindow(final List<UserLoginEntity> list) {
        final LoginDropDownAdapter adapter = new LoginDropDownAdapter(mContext, list);
        final View convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView mListDir = convertView.findViewById(R.id.id_list_dir);
        mListDir.setAdapter(adapter);
        adapter.setOnPhoneClickListener(new LoginDropDownAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(int pos) {
                UserLoginEntity entity = list.get(pos);
                etUserName.setText(entity.getUserName());
                etUserName.setSelection(entity.getUserName().length());
                // As with the prefill in initView, an expired account fills only the username, and
                // a tip dialog asks the user to log in again.
                if (AccountManager.isAccountExpired(entity.getUid())){
                    etPassword.setText("");
                    final AccountTipDialog dialog = AccountTipDialog.create(mContext);
                    dialog.title("安全提示")
                            .content("账号信息已失效，请重新登录")
                            .contentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).confirmText("确定")
                            .confirmColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    dialog.show();
                    dialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }else{
                    etPassword.setText(entity.getDecodeUserPassword());
                    if (entity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(entity.getDecodeUserPassword().length());
                    }
                }
                // Closes the dropdown after any pick, expired or not; the dismiss listener then
                // restores the arrow icon.
                popupWindow_choose_photo.dismiss();
            }
        });
        adapter.setOnDeleteClickListener(new LoginDropDownAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(final int pos) {
                // The name is captured before the confirm dialog opens, so the message and the
                // later field comparison use the entry at the time of the click.
                final String userName = list.get(pos).getUserName();
                final Custom2btnDialog deleteDialog = new Custom2btnDialog(mContext);
                deleteDialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                deleteDialog.getContentView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                deleteDialog.getNegativeButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                deleteDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });

                //删除按钮
                deleteDialog.getPositiveButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                deleteDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the deleted account is the one currently in the username field, both
                        // fields are cleared so its password does not stay behind.
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }

                        // The uid is read from list.get(pos) for the event and for the storage
                        // delete, and list.remove(pos) comes last. Removing it earlier would shift
                        // the entries, so the wrong uid would be posted and deleted.
                        DeleteAccountEvent loginFailEvent = new DeleteAccountEvent();
                        loginFailEvent.setUid(list.get(pos).getUid());
                        MyApplication.getBus().post(loginFailEvent);

                        AccountManager.deleteAccount(list.get(pos).getUid());

                        list.remove(pos);
                        popupWindow_choose_photo.dismiss();
                        // Deleting the last entry hides the drop arrow. The popup object itself is
                        // kept, but it can no longer be opened because rl_drop is gone.
                        if (list.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        deleteDialog.dismiss();
                    }
                });
            }
        });

        // With more than 4 accounts, the popup height is capped at 200dp and the list scrolls. For
        // example, 5 accounts give a 200dp popup, while 3 accounts wrap their content.
        if(list.size()>4) {
            popupWindow_choose_photo = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 200), true);
        }else{
            popupWindow_choose_photo = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        popupWindow_choose_photo.setTouchable(true);
        popupWindow_choose_photo.setOutsideTouchable(true);
        // The second setBackgroundDrawable call replaces this one, so the ColorDrawable is the
        // background that takes effect.
        popupWindow_choose_photo.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable cd = new ColorDrawable(0xC6C2C2);
        popupWindow_choose_photo.setBackgroundDrawable(cd);
        // Restores the collapsed arrow icon for the current style however the popup closes. The
        // rl_drop click sets the expanded icon when it opens.
        popupWindow_choose_photo.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if("1".equals(loginStyle)){
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                }else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }

            }
        });
    }

    /**
     * 密码登录
     *
     * @param username
     * @param password
     */
    public final void requestPasswordLogin(final String username, final String password, final String black_box) {
        // Password login request. The password goes as Base64 using Base64.DEFAULT, which adds a
        // line break; for example "abc" is sent as "YWJj\n". The encode flag of 1 is sent along
        // with it.
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("black_box", black_box);
        map.put("encode", 1);
        Call<BaseEntity<UserDataEntity>> call = ApiClient.getInstance().create(UserAccountApi.class).login(map);
        call.enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // This flag is written at once, while the rest of the success handling waits out
                // the 1-second delay below.
                AppPreferences.getInstance().putBoolean("is_logined", true);
                // All success work runs 1000 ms after the reply, posted on the login button. Any
                // exception inside is only printed, and then the dialog stays up and the views
                // stay disabled.
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final UserDataEntity entity1 = entity.getData();
                            // Stores the session with the type "password" before the favorites
                            // user id is set and the user settings and cookies are reset. The
                            // isLogin check below therefore sees the new session.
                            UserSessionStore.saveLoginData(mContext, entity1, "password");
                            FavoriteManager.getInstance().setUserId(entity1.getUser_id() + "");
                            UserConfig.getInstance().resetUserSetting();
                            SystemCookieUtil.removeCookie();
                            // When the session counts as logged in, the saved accounts are synced
                            // first. Both the success and the failure callback then make the same
                            // saves, fetch the IM account, dismiss the dialog and call
                            // finishLogin.
                            if (UserManager.getInstance().isLogin()) {
                                AccountManager.syncAccounts(new AccountManager.LoginSyncCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountManager.saveLoginType(null, entity1.getUser_id());
                                        // Saves the raw password argument, not the Base64 form
                                        // sent to the server. This is what the dropdown later
                                        // decodes into the password field.
                                        AccountManager.saveAccount(entity1, password);
                                        AccountManager.saveUserInfo(entity1);
                                        LoginActivity.getImAccount(false, entity1.getUser_id());
                                        loginDialog.dismiss();
                                        finishLogin();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        AccountManager.saveAccount(entity1, password);
                                        AccountManager.saveLoginType(null, entity1.getUser_id());
                                        AccountManager.saveUserInfo(entity1);
                                        LoginActivity.getImAccount(false, entity1.getUser_id());
                                        loginDialog.dismiss();
                                        finishLogin();
                                    }
                                });
                            } else {
                                AccountManager.saveAccount(entity1, password);
                                AccountManager.saveLoginType(null, entity1.getUser_id());
                                AccountManager.saveUserInfo(entity1);
                                LoginActivity.getImAccount(false, entity1.getUser_id());
                                loginDialog.dismiss();
                                finishLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int errCode) {
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Replies with ret 4 and ret 5 only re-enable the views and dismiss
                            // the dialog; no message is shown for them.
                            if (entity.getRet() == 4) {
                                setViewsEnabled(true);
                                loginDialog.dismiss();
                            } else if (entity.getRet() == 5) {
                                setViewsEnabled(true);
                                loginDialog.dismiss();
                            } else {
                                // Any other failure code shows a centred snackbar the first time.
                                // Every failure after that shows the SMS-login dialog instead; for
                                // example, two wrong passwords in a row give a snackbar first,
                                // then the dialog.
                                if (loginFailed) {
                                    showSmsLoginDialog(entity.getText());
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, "" + entity.getText(), Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar, Gravity.CENTER);
                                    snackbar.show();
                                    loginFailed = true;
                                }
                                setViewsEnabled(true);
                                loginDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            // A transport failure just restores the form so the user can retry; no message is
            // shown.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int i) {
                setViewsEnabled(true);
                loginDialog.dismiss();
                new StringBuilder().append("onFail:").append(i);
            }

            // Nothing is reset here. The password flow restores the views inside each failure
            // branch and, on success, leaves them disabled while the screen closes.
            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 第三方登录
     */
    public final void thirdLogin(String type, String openid, String unionId, String username) {
        requestThirdLogin(type, openid, unionId, username);
    }


    /**
     * Turns both inputs, the register and forget links, and the three third-party buttons on or
     * off together. The login button, the SMS entry and the drop arrow are not changed.
     */
    public final void setViewsEnabled(boolean isCliable) {
        try {
            if (isCliable) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the snackbar's text view by the Material library's snackbar_text id and sets its
     * gravity. Used to centre the failure message.
     */
    public final void setSnackbarGravity(Snackbar snackbar, int gravity) {
        View view = snackbar.getView();
        TextView tv = view.findViewById(R.id.snackbar_text);
        tv.setGravity(gravity);
    }

    /**
     * Handles both the listeners set in initLoginSet and the ButterKnife bindings for privacy,
     * service, close and the consent checkbox. Each third-party case checks consent the same way
     * login() does.
     */
    @Override
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_qq:
                if(canStPrivacy){
                    if(!acceptPrivacy){
                        showPrivacyDialog("qq");
                        return;
                    }
                }
                ThirdLoginUtil.loginQQ(mContext, getActivity(), true);
                break;
            case R.id.btn_weibo:
                if(canStPrivacy){
                    if(!acceptPrivacy){
                        showPrivacyDialog("weibo");
                        return;
                    }
                }
                ThirdLoginUtil.loginWeibo(mContext, getActivity(), true);

                break;
            case R.id.btn_weixin:
                if(canStPrivacy){
                    if(!acceptPrivacy){
                        showPrivacyDialog("wechat");
                        return;
                    }
                }
                ThirdLoginUtil.loginWechat(mContext, getActivity(), true);
                break;
            case R.id.regist:
                // Registration opens only when AccountManager.interceptRegister returns false.
                if (!AccountManager.interceptRegister(mContext)) {
                    NavigationUtil.startRegistration(mContext);
                }
                break;
            case R.id.forget:
                LoginConfigUtil.openForgetPassword(mContext);
                break;
            // Toggles the saved-account popup when it exists, opening it 15dp below the username
            // field and switching to the expanded arrow for the current style.
            case R.id.rl_drop:
                LogUtil.e("linear_dropdown", "linear_dropdown");
                if (popupWindow_choose_photo != null) {
                    if (!popupWindow_choose_photo.isShowing()) {
                        popupWindow_choose_photo.showAsDropDown(etUserName, 0, DensityUtil.dp2px(mContext, 15));
                        if("1".equals(loginStyle)){
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        }else{
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        popupWindow_choose_photo.dismiss();
                    }
                }
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.tv_sms_login:
                // With one-click login enabled, this fragment is replaced and the existing
                // arguments are passed on with comeType set to "pwd". Otherwise the SMS login
                // screen is opened and the host closes, in the same way as finishLogin.
                if (LoginConfigUtil.isOneClickLoginEnabled(mContext)) {
                    getArguments().putString("comeType", "pwd");
                    replaceFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    Intent intent = new Intent(mContext, LoginSmsActivity.class);
                    startActivity(intent);
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.tv_privacy:
                NavigationUtil.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                NavigationUtil.openServiceProvision(mContext);
                break;
            // Flips acceptPrivacy and swaps the icon to match; non-"1" styles tint it white.
            case R.id.iv_select_privacy_login:
                if(acceptPrivacy){
                    acceptPrivacy = false;
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else{
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }else{
                    acceptPrivacy = true;
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else{
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to this
        // fragment after it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles only events whose source is "from_login"; other web login events are ignored. The
     * toast is created lazily and reused, then the third-party login is started.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String type = event.getThirdLoginPlatType();
            String openid = event.getThirdLoginOpenId();
            String UnionId = event.getThirdLoginUnionId();
            String nickname = event.getUsername();
            LogUtil.e("Webview_ThirdWebLoginEvent", "type: " + type + "; openid: " + openid + "; unionId: " + UnionId + "; etUserName: " + nickname);
            if (toast == null) {
                toast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            thirdLogin(type, openid, UnionId, nickname);
        }
    }

    /**
     * Reuses one dialog across failures but attaches new button listeners on every call. The
     * confirm button opens the SMS login screen without closing this one.
     */
    public final void showSmsLoginDialog(String content) {
        if (dialog == null) {
            dialog = new BindPhoneDialog(mContext);
        }
        dialog.showWithButtons("登录失败，尝试短信快捷登录\n" + content, "确定", "取消");
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs the pending action once the user agrees. "qq", "weibo" and "wechat" start their
     * platform logins; any other type, such as "account", repeats the intercept check and password
     * login from login(). acceptPrivacy is left unchanged, so the next attempt asks again.
     */
    public final void showPrivacyDialog(final String type) {
        new PrivacyAgreeDialog(mContext).showAgreeDialog(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type.equals("qq")) {
                    ThirdLoginUtil.loginQQ(mContext, getActivity(), true);
                } else if (type.equals("weibo")) {
                    ThirdLoginUtil.loginWeibo(mContext, getActivity(), true);
                } else if (type.equals("wechat")) {
                    ThirdLoginUtil.loginWechat(mContext, getActivity(), true);
                } else {
                    if (!AccountManager.interceptLogin(mContext, etUserName.getText().toString().trim())) {
                        setViewsEnabled(false);
                        loginWithPassword(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Disables the form and shows the authorising dialog; this callback's onAfter handler restores
     * both.
     */
    public final void requestThirdLogin(final String type, final String openid, final String unionId, final String username) {
        setViewsEnabled(false);
        if (authDialog != null && !authDialog.isShowing()) {
            authDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", type);
        map.put("openId", openid);
        map.put("unionId", unionId);
        map.put("nickname", username);
        Call<BaseEntity<UserDataEntity>> call = ApiClient.getInstance().create(UserAccountApi.class).thirdLogin(map);
        call.enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                try {
                    // Only ret 0 counts as success here; any other ret arriving in onSuc has no
                    // effect. The previous user's settings, cookies and forum list are cleared and
                    // the old session is logged out before the new user is saved, then the screen
                    // closes and a LoginEvent is posted.
                    if (entity.getRet() == 0) {
                        UserConfig.getInstance().resetUserSetting();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserManager.getInstance().logout();
                        UserDataEntity userData = entity.getData();
                        AccountManager.saveLoginType(type, userData.getUser_id());
                        UserDataStore.getInstance().saveUser(userData);
                        finishLogin();
                        LoginEvent loginEvent = new LoginEvent();
                        MyApplication.getBus().post(loginEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int errCode) {
                new StringBuilder().append("onOtherRet:").append(errCode);
                // A ret of 1008 means the third-party account must first be completed. Bind type 1
                // opens phone binding; any other value opens the user-info screen with comeType
                // "phone". The nickname comes from the reply rather than the event.
                if (entity.getRet() == 1008) {
                    UserDataEntity bean = entity.getData();
                    String nickname = bean.getNickname();
                    Intent intent = null;
                    if (UserConfig.getInstance().getThirdLoginBindPhoneType() == 1) {
                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openid);
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", nickname);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int i) {
                new StringBuilder().append("onFail:").append(i);
            }

            // The form and auth dialog are restored here in one place rather than in each branch.
            // toast is not null when thirdLogin was called from onEvent, the only caller in this
            // class, because onEvent creates it first.
            @Override
            public void onAfter() {
                try {
                    setViewsEnabled(true);
                    if (authDialog != null && authDialog.isShowing()) {
                        authDialog.dismiss();
                    }
                    toast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置账号输入框的提示文字
     */
    public final void initAccountHint() {
        if (UserConfig.getInstance().getAccountHintType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }
}
