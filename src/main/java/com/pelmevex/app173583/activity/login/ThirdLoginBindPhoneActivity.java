/*
 * Runs the phone-binding step of a third-party login: the user enters a number, requests an SMS
 * code and submits it, and on success moves to ThirdLoginFillUserInfoActivity with the third-party
 * identity taken from the launch intent. After base settings are available it asks the server
 * whether an image captcha is needed; that reply sets sessKey and captchaOpen, which choose
 * whether the captcha row shows and which send path the get-code link takes. Each send goes
 * through sendBindRequest with a PhoneBindCallback, whose success starts a 90-second countdown
 * that freezes the link's state until it ends. Overseas numbers carry the dial prefix held in
 * tvPhone.
 */
package com.pelmevex.app173583.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.login.BindAccountActivity;
import com.pelmevex.app173583.activity.login.SelectCountryActivity;
import com.pelmevex.app173583.entity.login.CountryDetailEntity;
import com.pelmevex.app173583.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app173583.util.BusRegistry;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.util.PhoneRules;
import com.pelmevex.app173583.util.TextLinkHelper;
import com.pelmevex.app173583.wedgit.WarningView;
import com.pelmevex.app173583.wedgit.BindPhoneDialog;
import com.pelmevex.app173583.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.StringUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.ResourceUtil;
import com.wangjing.utilslibrary.LogUtil;

import app.api.UserAccountApi;

import callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import loginapi.LoginTipApi;

import network.ApiClient;

import event.LoginSuccessEvent;

import config.BaseSettingsListener;
import config.UserConfig;

import prefs.AppPreferences;

import retrofit2.Call;

import dialog.ProgressDialogFactory;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    public static final String KEY_PHONE = "phone";
    /**
     * Display states for the get-code link, passed to setGetMessageState; only TYPE_COUNTDOWN also
     * starts the timer.
     */
    public static final int TYPE_GET_MESSAGE = 1;
    public static final int TYPE_RETRY = 2;
    public static final int TYPE_COUNTDOWN = 3;
    public static final int PHONE_LENGTH = 11;
    /**
     * Shown as the countdown label until the timer's first tick; startCountDown uses the same 90
     * seconds as a literal.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * Non-null only while a countdown runs; setGetMessageState ignores every request while it is
     * set, and onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Third-party identity read from the launch intent in init and forwarded unchanged to the next
     * screen.
     */
    public String mUnionId;
    public String mUserName;
    public String mLoginType;
    public String mOpenId;
    public String mNickname;
    public String mGender;
    public String mUserIcon;
    /**
     * Created once in initView and reused by PhoneBindCallback and ConfirmDismissListener for the
     * 705 result.
     */
    public BindPhoneDialog messageDialog;
    public ProgressDialog sendProgressDialog; //this is for send sms code
    public ProgressDialog bindProgressDialog; //this is for bind sms code
    /**
     * Session key returned by the captcha endpoint; sent with each SMS-code request and reused to
     * fetch a new captcha.
     */
    public String sessKey;
    /**
     * Toggled by the privacy icon; while false, submitNext asks for confirmation before binding.
     */
    public boolean privacyAgreed = false;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.et_phone)
    EditText etPhone; // 电话
    @BindView(R.id.tv_country_name)
    TextView tvCountryName; // 国家


    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.imv_check)
    ImageView imv_check; // 验证图片

    @BindView(R.id.rl_check)
    RelativeLayout rl_check; // 图片验证码控件

    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;


    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.warningview)
    WarningView warningView;


    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;

    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;

    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;


    /**
     * Set from the captcha response: 1 shows the captcha row and makes the get-code link require a
     * captcha, 0 sends without one, and other values make the link do nothing.
     */
    public int captchaOpen = 0;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views must be inflated and bound before initView, which touches the bound fields.
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // The guard avoids registering the same instance twice with the application bus; onDestroy
        // unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        // Extras set by the screen that started this login; a missing one stays null and is
        // forwarded as null.
        mUnionId = getIntent().getStringExtra("third_login_unionId");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + mUnionId);
        mUserName = getIntent().getStringExtra("third_login_username");
        mLoginType = getIntent().getStringExtra("third_login_type");
        mOpenId = getIntent().getStringExtra("third_login_open_id");
        mNickname = getIntent().getStringExtra("third_login_nickname");
        mGender = getIntent().getStringExtra("third_login_gender");
        mUserIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtil.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + mNickname + "\nthird_login_gender===>" + mGender);
        // The form reads the country type from base settings. When they are not loaded yet, a
        // loading view shows and the form is built in the callback, whether or not the request
        // succeeded.
        if (UserConfig.getInstance().isBaseSettingsLoaded()) {
            showBindForm();
        } else {
            mLoadingView.showLoading(true);
            UserConfig.getInstance().requestBaseSettings(new BaseSettingsListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    showBindForm();
                }
            });
        }
        // The login tip is fetched on its own, in both branches.
        getTip(this);
    }

    /**
     * Country type 1 shows the country row, puts the stored country code into tvPhone (later read
     * as the dial prefix) and caps input at the length PhoneRules gives for that code. Otherwise
     * tvPhone shows a label and the mainland length applies.
     */
    public final void initCountryPhone() {
        if (UserConfig.getInstance().getCountryType() == 1){//海外刷新
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(UserConfig.getInstance().getCountryName());
            tvPhone.setText(UserConfig.getInstance().getCountryCode());
            tvCountryName.setOnClickListener(this);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(UserConfig.getInstance().getCountryCode()))};
            etPhone.setFilters(filters);
        }else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtil.getResString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneRules.getMaxLength(PhoneRules.MAINLAND_PREFIX))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * Updates the prefix that the overseas requests read from tvPhone, and the input length to the
     * new prefix's.
     */
    public void onEvent(CountryDetailEntity event) {
        // A null event leaves the prefix and filter unchanged.
        if (event!=null){
            tvCountryName.setText(event.getCountry());
            String code = event.getMobile_prefix();
            tvPhone.setText(code);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneRules.getMaxLength(code))});
        }
    }

    /**
     * Counts down 90 seconds in 1-second ticks; onTick shows whole seconds left, so 89,400 ms
     * remaining displays as 89.
     */
    public final void startCountDown() {
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText((millisUntilFinished / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Cleared before setGetMessageState is called, because its guard would otherwise
                // ignore the retry state and leave the link unclickable.
                countDownTimer = null;
                setGetMessageState(TYPE_RETRY);
            }
        };
        countDownTimer.start();
    }


    /**
     * Called once base settings are ready; the loading view stays up until the captcha request
     * answers.
     */
    public final void showBindForm() {
        mLoadingView.showLoading();
        // The first request has no stored sessKey yet; the response supplies one that later
        // requests reuse.
        getAllowOpenImageVerify_v5("");
        initInputHints();
    }


    /**
     * Send path when captchaOpen is 0: builds the number, shows the send dialog and passes the
     * SMS-code field's current text as the code, flagged as sent without captcha.
     */
    public final void sendSmsCode() {
        String newMobile;
        if (UserConfig.getInstance().getCountryType()==1){
            // Overseas numbers join the prefix and the digits with one space, so prefix "+1" and
            // digits "12345" give "+1 12345".
            newMobile = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        }else {
            newMobile = etPhone.getText().toString().trim();
        }
        String verifyCode = etChecksms.getText().toString();
        sendProgressDialog.show();
        sendBindRequest(newMobile, verifyCode, true);
    }


    public final void sendSmsCodeWithCaptcha() {
        String newMobile ;
        if (UserConfig.getInstance().getCountryType()==1){
            newMobile = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        }else {
            newMobile = etPhone.getText().toString().trim();
        }
        // The captcha text becomes the request's code, so it must be non-empty; the warning view
        // reports an empty one and nothing is sent.
        String captcha = etCheck.getText().toString();
        if (StringUtil.isEmpty(captcha)) {
            warningView.showMessage("请先填写图片验证码");
            return;
        }
        // Clears any SMS code typed for an earlier send.
        etChecksms.setText("");
        sendProgressDialog.show();
        sendBindRequest(newMobile, captcha, false);
    }

    /**
     * Both send paths end here. The map carries the current sessKey from the captcha response, and
     * the callback keeps sentWithoutCaptcha to decide whether a non-zero result should refresh the
     * captcha.
     */
    public final void sendBindRequest(String newMobile, String verifyCode, final boolean sentWithoutCaptcha) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", newMobile);
        maps.put("code", verifyCode);
        maps.put("type", 0);
        maps.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserAccountApi.class).sendVerifyCode(maps).enqueue(new PhoneBindCallback(ThirdLoginBindPhoneActivity.this, sentWithoutCaptcha));
    }

    /**
     * Validates before binding in this order: number complete for its prefix, number not empty,
     * code not empty. The first failure shows a warning and stops.
     */
    public final void submitNext() {
        String newMobile;
        if (UserConfig.getInstance().getCountryType()==1){
            newMobile = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        }else {
            newMobile = etPhone.getText().toString().trim();
        }
        String verifyCode = etChecksms.getText().toString();
        if (UserConfig.getInstance().getCountryType()==1){
            // Overseas numbers are checked against the prefix in tvPhone, mainland ones against
            // PhoneRules.MAINLAND_PREFIX.
            if (!PhoneRules.isPhoneComplete(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showMessage(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }else {
            if (!PhoneRules.isPhoneComplete(PhoneRules.MAINLAND_PREFIX, etPhone.getText().toString())) {
                warningView.showMessage(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        // For overseas numbers newMobile always holds at least the joining space, so this test can
        // only stop mainland input.
        if (StringUtil.isEmpty(newMobile)) {
            warningView.showMessage("手机号不能为空！");
            return;
        }

        if (StringUtil.isEmpty(verifyCode)) {
            warningView.showMessage("验证码不能为空！");
            return;
        }
        // Without the privacy box ticked, binding runs only from ConfirmDialog's confirm action;
        // it uses the number and code read above.
        if (privacyAgreed) {
            bindPhone(newMobile, verifyCode);
        } else {
            new ConfirmDialog(mContext).showWithConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    bindPhone(newMobile, verifyCode);
                    return null;
                }
            });
        }
    }

    /**
     * Sets the get-code link's look. It returns at once while a countdown runs, so text watchers
     * cannot re-enable the link mid-countdown.
     */
    public final void setGetMessageState(int type) {
        if (countDownTimer != null) {
            return;
        }
        switch (type) {
            // TYPE_GET_MESSAGE and TYPE_RETRY render the same clickable label and color; only the
            // name used by callers differs.
            case TYPE_GET_MESSAGE://获取短信验证码
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case TYPE_RETRY://重新获取
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case TYPE_COUNTDOWN://重取倒计时
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                // The label shows the full 90 seconds until the timer's first tick replaces it.
                startCountDown();
                break;
        }
    }

    /**
     * Enables the next button only when both the phone and SMS-code fields are non-empty; both
     * captcha modes apply the same test.
     */
    public final void updateNextButtonState() {
        String phonecheck = "" + etPhone.getText().toString();
        etCheck.getText().toString();
        String checksms = "" + etChecksms.getText().toString();
        if (captchaOpen == 0) {//检测两个
            if (!StringUtil.isEmpty(phonecheck) && !StringUtil.isEmpty(checksms)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (StringUtil.isEmpty(phonecheck) || StringUtil.isEmpty(checksms)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        }
    }

    /**
     * Builds the default state before any data arrives. The next button is disabled, the captcha
     * row hidden and both progress dialogs created. The link starts in its initial state, and
     * watchers keep the link and next button in step with the fields.
     */
    public final void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        TextLinkHelper.INSTANCE.applyLinks(tvRead, tvPrivacy, tvService);
        messageDialog = new BindPhoneDialog(mContext);
        btnNext.setClickable(false);
        // Hidden until the captcha response says a captcha is required.
        rl_check.setVisibility(View.GONE);
        // The send dialog is closed by PhoneBindCallback.onAfter and the bind dialog by the
        // onAfter in bindPhone.
        sendProgressDialog = ProgressDialogFactory.create(mContext);
        sendProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendProgressDialog.setMessage(getString(R.string.sending));

        bindProgressDialog = ProgressDialogFactory.create(mContext);
        bindProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        bindProgressDialog.setMessage("请求中...");
        // Runs before any countdown exists, so the guard in setGetMessageState does not block it.
        setGetMessageState(TYPE_GET_MESSAGE);
        initCountryPhone();
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Warns on each change whose full text is not numeric; the text itself is kept.
                if (!StringUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In either captcha mode the link gets the retry state when a number is present
                // and the initial state when empty. During a countdown both calls are ignored.
                if (captchaOpen == 0) {
                    if (!StringUtil.isEmpty(s.toString())) {
                        setGetMessageState(TYPE_RETRY);
                    } else {
                        setGetMessageState(TYPE_GET_MESSAGE);
                    }
                } else {
                    if (!StringUtil.isEmpty(s.toString())) {
                        setGetMessageState(TYPE_RETRY);
                    } else {
                        setGetMessageState(TYPE_GET_MESSAGE);
                    }
                }
                updateNextButtonState();
            }
        });

        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any captcha edit sets the retry state when a number is present or no captcha is
                // in use, and the initial state otherwise.
                if (!StringUtil.isEmpty(etPhone.getText().toString()) || captchaOpen == 0) {
                    setGetMessageState(TYPE_RETRY);
                } else {
                    setGetMessageState(TYPE_GET_MESSAGE);
                }
                updateNextButtonState();
            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the next button depends on the SMS code.
                updateNextButtonState();
            }
        });

        // Focus on each field highlights its divider, and losing focus restores the plain color.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }

            }
        });

        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Runs after base settings load. Outside country type 1 it overwrites the tvPhone label set by
     * initCountryPhone, and in every case it sets the phone hint and the phone input type.
     */
    public final void initInputHints() {
        boolean allowOpenSecondRegister = UserConfig.getInstance().getCountryType() == 1;
        if (!allowOpenSecondRegister)
            tvPhone.setText(getString(R.string.verify_phone));
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Checks the SMS code for the number. On result 0 it marks the user as logged in in
     * preferences and opens ThirdLoginFillUserInfoActivity with the number and the third-party
     * extras, without finishing this screen.
     */
    public final void bindPhone(final String phone, String verifyCode) {
        bindProgressDialog.show();
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", phone);
        maps.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(UserAccountApi.class).checkVerifyCode(maps).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                bindProgressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable error, int msgCode) {
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // Only ret 0 continues; other results reach onOtherRet.
                if (entity.getRet() == 0) {
                    AppPreferences.getInstance().putBoolean("is_logined", true);
                    Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", "phone");
                    intent.putExtra(KEY_PHONE, phone);
                    intent.putExtra("third_login_unionId", mUnionId);
                    intent.putExtra("third_login_open_id", mOpenId);
                    intent.putExtra("third_login_type", mLoginType);
                    intent.putExtra("third_login_username", mUserName);
                    intent.putExtra("third_login_nickname", mNickname);
                    intent.putExtra("third_login_gender", mGender);
                    intent.putExtra("third_login_usericon", mUserIcon);
                    startActivity(intent);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int code) {
                // Any other result refreshes the captcha with the current sessKey and clears the
                // typed captcha.
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }
        });
    }

    @OnClick({R.id.tv_bind_account, R.id.btn_next, R.id.tv_country_name, R.id.tv_get_message,
            R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        // Handles both the ButterKnife-bound clicks and the listeners set directly on rlFinish and
        // tvCountryName.
        switch (v.getId()) {
            case R.id.tv_bind_account:
                // Offers linking an existing account instead, passing the third-party identity
                // extras along.
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", mUserName);
                intent.putExtra("third_login_unionId", mUnionId);
                intent.putExtra("third_login_open_id", mOpenId);
                intent.putExtra("third_login_type", mLoginType);
                intent.putExtra("third_login_nickname", mNickname);
                intent.putExtra("third_login_gender", mGender);
                mContext.startActivity(intent);
                break;
            case R.id.btn_next:
                submitNext();
                break;
            case R.id.tv_get_message:
                // A number is required first. With captchaOpen 1 a captcha is also required, and
                // captchaOpen values other than 0 or 1 do nothing.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (captchaOpen == 1) {
                    if (StringUtil.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSmsCodeWithCaptcha();
                    }
                } else if (captchaOpen == 0) {
                    sendSmsCode();
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_country_name:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.iv_select_privacy_login:
                // Flips the consent flag and its icon; submitNext reads the flag.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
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
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with the second event registry, paired with the unregister in onDestroy.
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling stops onTick from writing to the link after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BusRegistry.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * After a login success event, resets verification: fetches a new captcha and empties the
     * captcha and SMS-code fields.
     */
    public void onEvent(LoginSuccessEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    /**
     * 获取是否开启图片验证，图片验证码会直接显示
     *
     * @param aid 图片验证码的sessKey
     */
    public void getAllowOpenImageVerify_v5(String aid) {

        // The same request serves the first load, captcha refreshes and retries after failure.
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", aid);
        ApiClient.getInstance().create(UserAccountApi.class).getImageVerifyCode(map).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable error, int msgCode) {
                try {
                    // The failure display is skipped when no loading view exists. Otherwise the
                    // failed state offers a retry that repeats this request with the stored
                    // sessKey.
                    if (mLoadingView == null) {
                        return;
                    }
                    mLoadingView
                            .showFailed(msgCode);
                    mLoadingView
                            .setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getAllowOpenImageVerify_v5(sessKey);
                                }
                            });
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {

                    // Stores the new session key and mode first, so later sends and refreshes use
                    // them.
                    sessKey = data.getData().getSessKey();
                    captchaOpen = data.getData().getOpen();
                    if (captchaOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI. The prefix is stripped so only
                        // Base64 remains, which is decoded into a bitmap.
                        byte[] decode = Base64.decode(data.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        // Tapping the image requests a new one with the current sessKey.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    // Dismisses the loading view shown by init or showBindForm once the captcha
                    // mode is known.
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int code) {
                // Non-zero results also dismiss the loading view and leave the captcha row as it
                // was.
                mLoadingView.dismissLoadingView();
            }
        });
    }


    /**
     * Fetches a login tip from the server and shows it as HTML, or hides the tip view when the tip
     * is empty.
     */
    public void getTip(final Context context) {
        ApiClient.getInstance().create(LoginTipApi.class).getLoginTip().enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable error, int msgCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> entity, int code) {
            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {//有提示则显示
                    tv_tip.setVisibility(View.VISIBLE);
                    // LinkMovementMethod extends ScrollingMovementMethod, so this second call
                    // replaces the first but still scrolls, and makes links in the HTML clickable.
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip()));
                } else {//无则隐藏
                    // INVISIBLE keeps the tip's layout space, unlike GONE.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
