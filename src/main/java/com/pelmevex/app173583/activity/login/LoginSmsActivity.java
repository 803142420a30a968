/*
 * Runs the SMS-code login screen. It chooses a layout from the configured login style and binds
 * the views, then waits for the base-setting callback before it sets up the country-prefix row and
 * asks the server whether an image captcha is needed. Requesting a code checks the phone number,
 * and the captcha when it is shown, then sends both with the session key; if the server accepts, a
 * 90-second countdown runs on the get-code label. Submitting checks the phone and the code, may
 * ask for privacy consent, and calls the SMS login endpoint; a successful reply is stored after
 * one second, optionally synced, and then the screen closes. The shared fields sessKey and
 * imageVerifyState link the captcha, code-request and login-button logic, and countDownTimer stops
 * the get-code label from being reset while it counts down.
 */
package com.pelmevex.app173583.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app173583.MainTabActivity;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.entity.login.CountryDetailEntity;
import com.pelmevex.app173583.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app173583.util.AccountManager;
import com.pelmevex.app173583.util.LoginBackgroundLoader;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.util.PhoneRules;
import com.pelmevex.app173583.util.SocialLoginHelper;
import com.pelmevex.app173583.util.TextLinkHelper;
import com.pelmevex.app173583.util.BusRegistry;
import com.pelmevex.app173583.wedgit.WarningView;
import com.pelmevex.app173583.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.AccountHelper;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.util.StringUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppContextHolder;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiClient;

import config.UserConfig;

import listener.BaseSettingListener;

import retrofit2.Call;

import callback.HttpCallback;

import favorite.FavoriteManager;

import account.UserManager;

import dialog.ProgressDialogFactory;

import app.api.UserAccountApi;

/**
 * Acts as the click listener for views that setListener wires by hand, and as the
 * BaseSettingListener that UserConfig.requestBaseSetting reports back to through
 * onBaseSettingReceived.
 */
public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    /**
     * States passed to updateSmsButton. IDLE applies when the phone field is empty. READY applies
     * when a phone number is present or a countdown has ended. COUNTDOWN applies after the server
     * accepts a send request.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_COUNTDOWN = 3;
    /**
     * The timer is built with COUNTDOWN_SECONDS * 1000 = 90000 ms in total and ticks every 1000
     * ms, so the label counts down from 90.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    // sms验证码倒计时
    public CountDownTimer countDownTimer;
    //图片验证码是否打开  1表示打开 0表示关闭
    public int imageVerifyState = 0;
    //用于获取图片和验证的sessKey
    public String sessKey = "";
    /**
     * Reset in onResume and onDestroy only when it is non-null.
     */
    public SocialLoginHelper presenter;
    /**
     * activity and context both point at this instance and are assigned in init; code that runs
     * before init would see null.
     */
    public Activity activity;
    public ProgressDialog sendingDialog;
    public ProgressDialog loginDialog;
    public Context context;
    /**
     * Default style "2" uses the background layout. The style "1" from config uses the
     * no-background layout with divider lines, other label colours and an untinted privacy icon.
     */
    public String loginStyle = "2";
    /**
     * These views exist only in the style "1" layout and stay null otherwise, which is why
     * setListener attaches the focus listeners that recolour them only in that style.
     */
    public View phoneLine, codeLine, smsLine;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    /**
     * Read from the canStPrivacy intent extra, which defaults to true. When it is true and
     * privacyChecked is false, submitLogin shows a confirm dialog before it logs in.
     */
    public boolean privacyRequired = false;  //客户端是否强制勾选
    public boolean privacyChecked = false;     //是否选中隐私

    // 创建和更新国际手机区号
    public final void initCountryView() {
        // International mode (switch value 1) shows the country row, with the country name and the
        // mobile prefix taken from UserConfig. Tapping the row opens the country picker through
        // onClick.
        if (UserConfig.getInstance().getInternationalSwitch() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(UserConfig.getInstance().getCountryName());
            tv_phone.setText(UserConfig.getInstance().getMobilePrefix());
            rl_country.setOnClickListener(this);
            // The layout params are cast to LinearLayout.LayoutParams, so this assumes the login
            // button and the title sit directly inside a LinearLayout. The extra 25dp and 35dp top
            // margins make room for the visible country row.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            linearParams.setMargins(0, DensityUtil.dp2px(this, 25), 0, 0);
            btn_login.setLayoutParams(linearParams);
            // The maximum length of the phone field depends on the current prefix through
            // PhoneRules; onEvent recomputes it when another country is chosen.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(UserConfig.getInstance().getMobilePrefix()))};
            et_phone.setFilters(filters);
            LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            linearParams1.setMargins(0, DensityUtil.dp2px(this, 35), 0, 0);
            tvTitle.setLayoutParams(linearParams1);
        } else {
            rl_country.setVisibility(View.GONE);
            // In domestic mode tv_phone is reused: style "1" shows it as a static label, and other
            // styles hide it.
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            // Domestic numbers are limited to 11 characters no matter what the prefix rules say.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    //倒计时
    public final void startCountDown() {
        // 动态改变获取验证码文字
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 45700 ms remaining shows as 45.
                tv_get_message.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // updateSmsButton ignores every state while countDownTimer is non-null, so the
                // timer must be cleared first. If it were not, the READY update would be skipped
                // and the label would stay unclickable.
                countDownTimer = null;
                updateSmsButton(STATE_READY);
            }
        };
        // Callers set countDownTimer before start, so it is already non-null when the first tick
        // arrives.
        countDownTimer.start();
    }

    /**
     * Validates the input and starts SMS login. In international mode the phone sent is the
     * prefix, a space and the digits, so prefix "+1" and digits "5550100" become "+1 5550100". In
     * domestic mode only the trimmed digits are sent.
     */
    public final void submitLogin() {
        String phoneNum;
        String intelCode = "";
        if (UserConfig.getInstance().getInternationalSwitch() == 1) {
            intelCode = tv_phone.getText().toString().trim();
            phoneNum = intelCode + " " + et_phone.getText().toString().trim();
        } else {
            phoneNum = et_phone.getText().toString().trim();
        }
        // PhoneRules checks the untrimmed digits against the shown prefix, or against
        // DEFAULT_PREFIX in domestic mode. A failure shows the incomplete-number warning and stops
        // before any dialog or request.
        if (UserConfig.getInstance().getInternationalSwitch() == 1) {
            if (!PhoneRules.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneRules.isValid(PhoneRules.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String verifyCode = et_check_sms.getText().toString();
        // In international mode phoneNum always contains the prefix and a space, so this empty
        // check only stops an empty domestic number.
        if (StringUtil.isEmpty(phoneNum)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtil.isEmpty(verifyCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Final copies let the confirm-dialog callback capture the values; intelCode is reassigned
        // above, so it could not be captured directly.
        final String phoneNumCopy = phoneNum;
        final String intelCodeCopy = intelCode;
        // When AccountManager.interceptLogin returns true, the flow ends here and no dialog is
        // shown and no request is sent.
        if (AccountManager.interceptLogin(context, phoneNum)) {
            return;
        }
        //隐私协议是否勾选逻辑
        if (privacyRequired && !privacyChecked) {
            // Login goes ahead only from the confirm callback. The callback repeats the same
            // disable, show-dialog and request steps as the else branch, and returns null because
            // the Kotlin Function0 expects a Unit result.
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
            confirmDialog.showWithConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Inputs are disabled and the login dialog is shown before the request.
                    // loginWithSms re-enables the inputs and dismisses the dialog on a non-zero
                    // ret or a failure.
                    setInputEnabled(false);
                    loginDialog.show();
                    // The country name is read at submit time; loginWithSms stores it only in
                    // international mode.
                    String nation = tv_country.getText().toString();
                    loginWithSms(phoneNumCopy, verifyCode, intelCodeCopy, nation);
                    return null;
                }
            });
        } else {
            setInputEnabled(false);
            loginDialog.show();
            String nation = tv_country.getText().toString();
            loginWithSms(phoneNum, verifyCode, intelCode, nation);
        }
    }

    /**
     * 获取短信验证码
     */
    public final void requestSmsCode(final String phone, String verify) {
        // Builds the send-code request. The code is the captcha text, or null when the captcha is
        // off. The type is always 2. The sessKey is whatever the last captcha response returned,
        // and stays "" until one arrives.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", verify);
        params.put("type", 2);
        params.put("sessKey", sessKey);

        ApiClient.getInstance().create(UserAccountApi.class).sendVerifyCode
                (params).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                // Dismisses the dialog that checkAndRequestSmsCode showed before sending; the null
                // and isShowing checks make a second dismissal harmless.
                if (sendingDialog != null && sendingDialog.isShowing()) {
                    sendingDialog.dismiss();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> returnBean, int ret) {
                // With ret 709 the flow opens registration with the typed phone number filled in,
                // and skips the captcha refresh below.
                if (ret == 709) {
                    goToRegist(true);
                    return;
                }
                // For any other non-zero ret, a new captcha is fetched while the captcha is
                // enabled, and the captcha field is cleared so the user must type the new one.
                if (imageVerifyState == 1) {
                    isAllowOpenImageVerify_v5(sessKey);
                }
                et_check.setText("");
            }

            @Override
            public void onSuc(BaseEntity<String> returnBean) {
                try {
                    // Only ret 0 starts the countdown. The catch handles a missing resource raised
                    // while updating the label.
                    if (returnBean.getRet() == 0) {
                        updateSmsButton(STATE_COUNTDOWN);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errCode) {

            }
        });
    }

    /**
     * 获取短信验证码之前做参数验证
     */
    public final void checkAndRequestSmsCode() {
        // Uses the same phone format and PhoneRules check as submitLogin, so the number that
        // receives the code is built the same way as the one used to log in.
        String phone;
        if (UserConfig.getInstance().getInternationalSwitch() == 1) {
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!PhoneRules.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            if (!PhoneRules.isValid(PhoneRules.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        // verify stays null when the captcha is off. When it is on, an empty captcha shows a
        // warning and nothing is sent.
        String verify = null;
        if (imageVerifyState == 1) {
            verify = et_check.getText().toString();
            if (StringUtil.isEmpty(verify)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        // The previous SMS code is cleared before a new one is requested; its watcher then
        // re-evaluates the login button, which becomes unclickable.
        sendingDialog.show();
        et_check_sms.setText("");
        requestSmsCode(phone, verify);
    }

    /**
     * Register types 1 and 2 open phone-based registration, using the one-click screen when
     * AccountHelper allows it and the identify-phone screen otherwise. Any other type opens the
     * user-info registration screen with canStPrivacy set. setPhone carries the typed number only
     * into the phone-based screens.
     */
    public final void goToRegist(boolean setPhone) {
        if (UserConfig.getInstance().getRegisterType() == 1 || UserConfig.getInstance().getRegisterType() == 2) {
            Intent intent;
            if (AccountHelper.canOneClickRegister(activity)) {
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            if (setPhone)
                intent.putExtra("phone", et_phone.getText().toString());
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }

    /**
     * Every state change is dropped while a countdown is running, so the text watchers cannot
     * re-enable the label during it. Values other than the three constants do nothing. COUNTDOWN
     * disables the label, shows "90秒后重获" and then starts the timer, which makes countDownTimer
     * non-null.
     */
    public final void updateSmsButton(int stat) {
        if (countDownTimer == null) {
            switch (stat) {
                case STATE_IDLE:
                    tv_get_message.setClickable(true);
                    // IDLE and COUNTDOWN colours depend on the login style; READY uses one colour
                    // for both styles.
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_READY:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_COUNTDOWN:
                    tv_get_message.setClickable(false);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.WHITE);
                    }
                    tv_get_message.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountDown();
                    break;
            }
        }

    }

    /**
     * 初始化ProgressDialog样式
     */
    public final void initProgressDialogs() {
        // The login button stays unclickable until updateLoginButton finds all the required fields
        // filled.
        btn_login.setClickable(false);  // 输入完整前禁用登录按钮
        // Both dialogs must exist before any request, because checkAndRequestSmsCode and
        // submitLogin call show on them without null checks.
        sendingDialog = ProgressDialogFactory.create(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));

        loginDialog = ProgressDialogFactory.create(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");
        // Sets the starting label while countDownTimer is still null, so the IDLE text and colour
        // are applied.
        updateSmsButton(STATE_IDLE);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                if (login.getStyle() != null) {
                    loginStyle = login.getStyle();
                }
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneLine = (View) findViewById(R.id.v_edit_num);
                    codeLine = (View) findViewById(R.id.v_edit_codeIv);
                    smsLine = (View) findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }

        // Binding must follow setContentView so ButterKnife finds the views of whichever layout
        // was chosen.
        ButterKnife.bind(this);
        // This subscription delivers CountryDetailEntity events to onEvent; onDestroy unregisters
        // it.
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = this;
        context = this;
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The privacy icon starts unchecked, to match privacyChecked = false; styles other than
        // "1" tint it white.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            Drawable drawable = DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected),
                    ContextCompat.getColor(context, R.color.white));
            iv_privacy.setImageDrawable(drawable);
        }

        if (getIntent() != null) {
            // The phone number is filled in before setListener attaches the text watchers.
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtil.isEmpty(phone)) {
                et_phone.setText(phone);
            }
            // A missing extra counts as true, so consent is required by default and the checkbox
            // is shown.
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy", true);
            if (privacyRequired) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        TextLinkHelper.Companion.bindPrivacyText(tvDescPrivacy, tvService, tvPrivacy);
        setListener();
        initProgressDialogs();
        // The loading view stays up until a captcha response's onAfter dismisses it, or until a
        // base-setting failure replaces it with the failed view.
        mLoadingView.showLoading(false);
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // The result comes back through onBaseSettingReceived, which sets up the country row and
        // fetches the first captcha.
        UserConfig.getInstance().requestBaseSetting(this);
    }

    /**
     * 图片验证码
     */
    public void isAllowOpenImageVerify_v5(String sessKey) {
        // Asks the server whether an image captcha is required. The first call sends an empty
        // sessKey; each response supplies the key that later captcha and send-code requests must
        // reuse.
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserAccountApi.class).getImageVerifyCode(params).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> returnBean, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> returnBean) {
                try {
                    // The outer field is assigned explicitly because the parameter of the same
                    // name shadows it inside this method.
                    LoginSmsActivity.this.sessKey = returnBean.getData().getSessKey();
                    // A value of 1 shows the captcha row, and updateLoginButton then also requires
                    // the captcha field; any other value hides the row.
                    imageVerifyState = returnBean.getData().getOpen();
                    if (imageVerifyState == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The server sends the image as a JPEG data URI. The prefix is removed so
                        // that only the Base64 payload is decoded into the bitmap.
                        String captcha = returnBean.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] dataBytes = Base64.decode(captcha, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(dataBytes, 0, dataBytes.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image fetches a new captcha with the current key; its onSuc
                        // installs a new listener of the same kind.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errCode) {

            }
        });
    }

    /**
     * Only the phone and the code go to the server. intelCode and mCountry are used just to fill
     * in the returned user record after a successful login.
     */
    public final void loginWithSms(String phoneNum, String verifyCode, String intelCode, String mCountry) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneNum);
        params.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(UserAccountApi.class).smsLogin(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> returnBean, int ret) {
                // A non-zero ret closes the dialog and re-enables the inputs so the user can try
                // again.
                loginDialog.dismiss();
                setInputEnabled(true);
            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> returnBean) {
                // A ret of 0 stores the user after a 1000 ms delay posted on the login button; the
                // dialog stays visible during that wait.
                if (returnBean.getRet() == 0) {
                    btn_login.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final UserDataEntity returnBeanData = returnBean.getData();
                            // Country and international code are stored as empty strings in
                            // domestic mode, so saved records never carry stale values.
                            if (UserConfig.getInstance().getInternationalSwitch() == 1) {
                                returnBeanData.setCountry("" + mCountry);
                                returnBeanData.setIntelcode("" + intelCode);
                            } else {
                                returnBeanData.setCountry("");
                                returnBeanData.setIntelcode("");
                            }
                            // The session is saved with login type "phone", and the favourites
                            // manager is given the new user id, before any account bookkeeping
                            // runs.
                            UserSessionStore.saveUser(context, returnBeanData, "phone");
                            FavoriteManager.getInstance().setUserId("" + returnBeanData.getUser_id());
                            // When a sync is required, both the success and the failure callback
                            // run the same bookkeeping and finish the screen, so login completes
                            // whether or not the sync succeeds.
                            if (UserManager.getInstance().isSyncRequired()) {
                                AccountManager.syncLoginState(new AccountManager.LoginSyncCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountManager.recordLogin("SMS", returnBeanData.getUser_id());
                                        AccountManager.saveAccount(returnBeanData, phoneNum);
                                        AccountManager.saveUserInfo(returnBeanData);
                                        LoginActivity.getImAccount(false, returnBeanData.getUser_id());
                                        BusRegistry.getInstance().notifyLoginSuccess();
                                        // 进入主页
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        AccountManager.saveAccount(returnBeanData, phoneNum);
                                        AccountManager.recordLogin("SMS", returnBeanData.getUser_id());
                                        AccountManager.saveUserInfo(returnBeanData);
                                        LoginActivity.getImAccount(false, returnBeanData.getUser_id());
                                        BusRegistry.getInstance().notifyLoginSuccess();
                                        // 进入主页
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }
                                });
                            } else {
                                // Without a sync the bookkeeping runs at once: save the account
                                // under the typed phone, record an "SMS" login, save the user
                                // info, fetch the IM account and broadcast the login success.
                                AccountManager.saveAccount(returnBeanData, phoneNum);
                                AccountManager.recordLogin("SMS", returnBeanData.getUser_id());
                                AccountManager.saveUserInfo(returnBeanData);
                                LoginActivity.getImAccount(false, returnBeanData.getUser_id());
                                BusRegistry.getInstance().notifyLoginSuccess();
                                // 进入主页
                                finishActivity();
                                loginDialog.dismiss();
                            }
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errCode) {
                setInputEnabled(true);
                loginDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, without the 1001 result that finishActivity sets.
        finish();
    }

    /**
     * Switches the phone field, the captcha field and the register and forgot-password links
     * together. The SMS code field and the login button are left as they are. Exceptions are
     * caught and printed.
     */
    public final void setInputEnabled(boolean isAbleClick) {
        try {
            if (isAbleClick) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with BusRegistry.unregister in onDestroy.
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering both buses and cancelling the timer stops later events and ticks from
        // touching views after the screen is destroyed.
        MyApplication.getBus().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (presenter != null) {
            presenter.reset();
        }
        BusRegistry.getInstance().unregister(this);
    }

    /**
     * Applies a chosen country: it updates the name label, the prefix label and the length limit
     * of the phone field. A null event is ignored.
     */
    public void onEvent(CountryDetailEntity event) {
        if (event != null) {
            tv_country.setText(event.getCountry());
            String prefix = event.getMobile_prefix();
            tv_phone.setText(prefix);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(prefix))};
            et_phone.setFilters(filters);
        }
    }

    @Override
    public void setAppTheme() {
        // The status-bar icons are changed only when the config asks for a white login status bar;
        // they turn dark for style "1" and light otherwise.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }

    }

    @Override
    @OnClick({R.id.rl_country, R.id.tv_privacy, R.id.tv_service, R.id.iv_select_privacy_login})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_regist:
                goToRegist(false);
                break;
            case R.id.tv_regist_login:
                goToRegist(false);
                break;
            case R.id.tv_forget:
                AccountHelper.toForgetPassword(this);
                break;
            case R.id.tv_get_message:
                // These quick checks show toasts for an empty phone number or an empty required
                // captcha; checkAndRequestSmsCode then runs the full PhoneRules check.
                if (StringUtil.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageVerifyState == 1) {
                    if (StringUtil.isEmpty(et_check.getText().toString())) {
                        Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                checkAndRequestSmsCode();
                break;
            case R.id.tv_password_login:
                // Switches to password login. The fill_account flag is passed on with a default of
                // true, check_login is set to false and isPwd to true, and this screen finishes.
                intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_country:
                intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_select_privacy_login:
                // Flips the consent flag and swaps the icon; styles other than "1" tint it white,
                // the same way init does.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        Drawable drawable = DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected),
                                ContextCompat.getColor(context, R.color.white));
                        iv_privacy.setImageDrawable(drawable);
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        Drawable drawable = DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected),
                                ContextCompat.getColor(context, R.color.white));
                        iv_privacy.setImageDrawable(drawable);
                    }
                }
                break;
            case R.id.tv_privacy:
                NavigationUtil.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                NavigationUtil.openServiceProvision(mContext);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.reset();
        }
    }

    public final void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);

        et_phone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // A toast appears on every change that leaves non-numeric text; the text itself is
                // not changed.
                if (!StringUtils.isNumeric(s.toString())) {
                    Toast.makeText(context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable etd) {
                // A non-empty phone makes the label READY and an empty one makes it IDLE. Both are
                // ignored during a countdown.
                if (!StringUtil.isEmpty(etd.toString())) {
                    updateSmsButton(STATE_READY);
                } else {
                    updateSmsButton(STATE_IDLE);
                }
                updateLoginButton();
            }
        });

        et_check.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable etd) {
                // The captcha watcher uses the phone text, not the captcha text, to choose the
                // label state; the captcha only affects the login button.
                if (!StringUtil.isEmpty(et_phone.getText().toString())) {
                    updateSmsButton(STATE_READY);
                } else {
                    updateSmsButton(STATE_IDLE);
                }
                updateLoginButton();
            }
        });

        et_check_sms.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable etd) {
                updateLoginButton();
            }
        });

        // The divider views exist only in the style "1" layout, so these focus listeners are
        // attached only in that style to avoid a null dereference.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        smsLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Enables the login button only when the phone and SMS code are present, plus the captcha
     * while imageVerifyState is not 0. For example, with the captcha on and the phone and code
     * filled but the captcha empty, the button stays unclickable. The state changes only on the
     * next edit, not when a captcha response arrives.
     */
    public final void updateLoginButton() {
        // The "" + prefix turns the field text into a plain String before the emptiness checks.
        String nameString = "" + et_phone.getText().toString();
        String passwordString = "" + et_check.getText().toString();
        String checkSmsString = "" + et_check_sms.getText().toString();
        if (imageVerifyState == 0) {
            if (!StringUtil.isEmpty(nameString) && !StringUtil.isEmpty(checkSmsString)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        } else {
            if (!StringUtil.isEmpty(nameString) && !StringUtil.isEmpty(checkSmsString) && !StringUtil.isEmpty(passwordString)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }
    }

    /**
     * Opens the main tab screen only when AppContextHolder asks for it, then returns result code
     * 1001 to the caller and closes this screen.
     */
    public final void finishActivity() {
        if (AppContextHolder.shouldOpenMain()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }

    @Override
    public void onBaseSettingReceived(boolean isSuc) {
        if (isSuc) {
            initCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserConfig.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }
}
