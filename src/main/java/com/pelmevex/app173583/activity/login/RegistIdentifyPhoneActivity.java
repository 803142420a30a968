/*
 * Runs the first step of phone registration: it takes a domestic number or an international number
 * with a chosen country prefix, an optional image captcha and a privacy agreement, then asks the
 * server to send an SMS code. On success it opens RegistFillCodeActivity. init picks a layout from
 * the configured login style and waits for base settings if needed; loadContent then builds the
 * views, wires the text watchers, fetches the captcha state and sets the texts. The sessKey and
 * verifyOpen fields carry the captcha session from getAllowOpenImageVerify_v5 to sendSmsCode.
 * Country choices arrive as bus events and change the prefix, length filters and validation code.
 */
package com.pelmevex.app173583.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.entity.login.CountryDetailEntity;
import com.pelmevex.app173583.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app173583.util.LoginBackgroundLoader;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.util.PhoneRules;
import com.pelmevex.app173583.util.TextLinkHelper;
import com.pelmevex.app173583.util.BusRegistry;
import com.pelmevex.app173583.wedgit.WarningView;
import com.pelmevex.app173583.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app173583.wedgit.BindPhoneDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.StringUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtil;

import dialog.ProgressDialogFactory;

import app.api.UserAccountApi;

import callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import service.LoginTipService;

import event.LoginSuccessEvent;

import config.UserConfig;

import retrofit2.Call;

import network.ApiClient;

import config.BaseSettingsListener;

public class RegistIdentifyPhoneActivity extends BaseActivity {

    public static final String KEY_NAME="name";
    public static final String KEY_TYPE="type";
    public static final String KEY_ID="id";
    public static final String KEY_UNIONID="unionid";
    public static final int CODE_LENGTH = 6;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.next)
    VariableStateButton next;
    public static final int COUNTDOWN_SECONDS = 60;

    public static final String CN_CODE = "86";
    /**
     * Set to 1 by each successful captcha response when the server wants an image captcha; 0 until
     * then. The text watchers and validateAndSendCode read it to decide whether the captcha field
     * must be filled.
     */
    public int verifyOpen = 0;
    public static final int PHONE_LENGTH = 11;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.et_check)
    EditText et_check;
    /**
     * Created once in initView and reused whenever the SMS request reports an already registered
     * number (code 705).
     */
    public BindPhoneDialog tipDialog;
    /**
     * Holds the latest generic server error dialog so dismissHandler can close it after its delay.
     */
    public AlertDialog alertDialog;
    public ProgressDialog progressDialog;
    /**
     * Captcha session key. The first fetch sends it empty; each successful captcha response
     * replaces it, and the value is sent with the SMS request and with later captcha refreshes.
     */
    public String sessKey = "";
    /**
     * Trimmed number taken from whichever phone field matches countryMode, set at the start of
     * validateAndSendCode.
     */
    public String phoneNumber;

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the activity. A message with what == 1 closes alertDialog if one exists; other
     * codes are ignored.
     */
    public Handler dismissHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                if(alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy; //隐私政策服务协议
    public boolean privacyChecked = false; //是否勾选隐私政策
    /**
     * Digits of the prefix without '+', passed to PhoneRules.isValid. It starts as 86 and is
     * overwritten by initView in foreign mode and by country events.
     */
    public String countryCode = "86"; //默认

    public int countryMode; //1代表国外手机号；0代表国内手机号

    public LinearLayout phoneLayout;

    /**
     * "1" selects the layout without a background, and only that layout fills in phoneLayout,
     * phoneTextView and the divider views below. Every use of those views is therefore behind a
     * loginStyle check, because they stay null for other styles.
     */
    public String loginStyle = "2";

    /*验证码*/
    public View editCodeView;
    /*编辑国际手机号*/
    public View editNnumView;
    /*编辑手机号*/
    public View editNumView;
    /**
     * Divider under the captcha field. Like the other view fields here, it is found only in the
     * style "1" layout.
     */
    public View codeLineView;
    public TextView phoneTextView;

    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)){
            if("1".equals(LoginActivity.getLoginStyle(this))){
                setStatusBarIconDark(true);
            }else{
                setStatusBarIconDark(false);
            }
        }

    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // Reads the login style from skin config. A null Login or a null style keeps the
            // default "2", and any exception during the lookup falls through to the catch.
            Login login=ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if(login!=null){
                if(login.getStyle()!=null){
                    loginStyle=login.getStyle();
                }
                if(loginStyle.equals("1")){
                    setContentView(R.layout.activity_regist_nobg);
                    phoneLayout = findViewById(R.id.ll_phone);
                    phoneTextView = findViewById(R.id.tv_phone);
                    editNumView = findViewById(R.id.v_edit_num);
                    codeLineView = findViewById(R.id.line_edit_code);
                    editNnumView = findViewById(R.id.v_edit_nnum);
                    editCodeView = findViewById(R.id.v_edit_code);
                }else {
                    setContentView(R.layout.activity_regist);
                }
            }else{
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading the config still yields the default layout, so the bound
            // views below exist.
            setContentView(R.layout.activity_regist);
        }

        setSlideBack();
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
        // Guarded so a second init on the same instance does not register twice on the application
        // bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }


        // loadContent reads the phone mode and country prefix from UserConfig, so it waits until
        // base settings are loaded. Meanwhile only a back button that finishes the screen is
        // offered.
        if (UserConfig.getInstance().isBaseSettingLoaded()) {
            loadContent();
        } else {
            mLoadingView.showBackView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, 0);
            mLoadingView.showLoading(false);
            // The callback runs loadContent whether or not the request succeeded, so the screen is
            // built with whatever settings UserConfig holds.
            UserConfig.getInstance().requestBaseSetting(new BaseSettingsListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView(); //关闭加载中
                    mLoadingView.hideBackView();
                    loadContent();

                }
            });
        }
         // The login tip request does not depend on base settings and is started at once.
         getTip(this);
    }

    public final void loadContent() {
        // initView must run before setListener and before any SMS request, because it creates
        // tipDialog and sets the phone mode that the listeners and validation read.
        initView();
        setListener();
        // The loading view stays up until the captcha request answers: onSuc and onOtherRet
        // dismiss it, and onFail turns it into a retry view.
        mLoadingView.showLoading(false);
        // An empty key asks the server for a fresh captcha session.
        getAllowOpenImageVerify_v5("");
        refreshTexts();
    }

    public final void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        LoginBackgroundLoader.loadLoginBackground(givBg);
        // Next stays unclickable until a text watcher or a prefilled phone extra enables it.
        next.setClickable(false);
        tipDialog = new BindPhoneDialog(this.mContext);

        // 1 shows the country picker and international field and hides the domestic one; any other
        // value uses the domestic field.
        countryMode=UserConfig.getInstance().getPhoneMode();
        if (countryMode==1){  //国外手机号
            etPhone.setVisibility(View.GONE);
            if(loginStyle.equals("1")){
                phoneLayout.setVisibility(View.GONE);
                editNumView.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(UserConfig.getInstance().getCountryName());
            tv_country_code.setText(UserConfig.getInstance().getCountryPrefix());

            if(!(StringUtil.isEmpty(UserConfig.getInstance().getCountryPrefix()))){

                countryCode = UserConfig.getInstance().getCountryPrefix();
                // A prefix of "+852" gives countryCode "852".
                countryCode =countryCode.replace("+","");

            }

            // Both phone fields share one length filter sized for the current prefix, so switching
            // fields keeps the same maximum.
            InputFilter[] f = new InputFilter[]{ new InputFilter.LengthFilter(PhoneRules.getMaxLength(UserConfig.getInstance().getCountryPrefix()))};
            etPhone.setFilters(f);
            mPhoneEditText.setFilters(f);
        }else{  //国内手机号
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if(loginStyle.equals("1")){
                phoneTextView.setVisibility(View.VISIBLE);
                codeLineView.setVisibility(View.GONE);
                editNnumView.setVisibility(View.GONE);
            }
            // Domestic mode sizes the filter from PhoneRules.DEFAULT_PREFIX instead of a saved
            // country prefix.
            InputFilter[] f = new InputFilter[]{ new InputFilter.LengthFilter(PhoneRules.getMaxLength(PhoneRules.DEFAULT_PREFIX))};
            etPhone.setFilters(f);
            mPhoneEditText.setFilters(f);
        }

        // Style "1" shows the raw unchecked icon; other styles tint it white.
        if("1".equals(loginStyle)){
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        }else {
            iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                    ContextCompat.getColor(mContext, R.color.white)));
        }

        //设置手机号
        if(getIntent() != null){
            // A "phone" extra prefills only the domestic field and makes Next clickable at once,
            // even in foreign mode where that field is hidden.
            String phone = getIntent().getStringExtra("phone");
            if(!TextUtils.isEmpty(phone)){
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }

        TextLinkHelper.INSTANCE.bindPrivacyLinks(tv_des_privacy, tvPrivacy, tv_service);
    }

    public final void setListener() {
        // International field watcher. Each change that leaves non-digit text shows a toast but
        // keeps the text; afterTextChanged sets Next clickable when the field has non-blank text
        // and, if the captcha is on, the captcha field is not empty.
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isNumeric(s.toString())) {
                    Toast.makeText(RegistIdentifyPhoneActivity.this.mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    //开启图片校验码的时候，图片校验码不为空后，注册按钮才能点击
                    if (verifyOpen == 1){
                        if (et_check.getText().toString().length() > 0){
                            next.setClickable(true);
                        }else {
                            next.setClickable(false);
                        }
                    }else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });

        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int checkLength = s.toString().trim().length();
                int countryPhoneLength = mPhoneEditText.getText().toString().length();
                int phoneLength = etPhone.getText().toString().length();
                // Next is clickable when the captcha has non-blank text and either phone field has
                // text, or whenever verifyOpen is 0. With the captcha off, an empty phone still
                // leaves Next clickable; validateAndSendCode catches that case later.
                if (checkLength > 0 && countryPhoneLength > 0 || checkLength > 0 && phoneLength >0 || verifyOpen == 0){//校验码和手机号都不为空，或未开启图片校验码时，按钮可以点击
                    next.setClickable(true);

                }else{
                    next.setClickable(false);
                }
            }
        });

        // Same rules as the international watcher, applied to the domestic field.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtils.isNumeric(s.toString())) {
                    Toast.makeText(RegistIdentifyPhoneActivity.this.mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (verifyOpen == 1){ //开启验证码时，倘若验证码长度不为null
                        if (et_check.getText().toString().length() > 0){
                            next.setClickable(true);
                        }else {
                            next.setClickable(false);
                        }
                    }else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });

        // Only the style "1" layout has the divider views, so the focus highlight listeners are
        // attached only there.
        if(loginStyle.equals("1")){
            //国际手机号
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        editNnumView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else {
                        editNnumView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            //图片校验码
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        editCodeView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else {
                        editCodeView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });

            //国内手机号
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        editNumView.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    }else {
                        editNumView.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }


    @OnClick({R.id.rl_finish, R.id.next,R.id.rl_select_country,R.id.tv_privacy,R.id.tv_service,R.id.iv_isselect_privacy_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:

                RegistIdentifyPhoneActivity.this.finish();

                break;
            case R.id.next:

                // Without the checkbox ticked, a ConfirmDialog is shown first. Its confirm
                // callback runs validation directly and does not set privacyChecked, so the dialog
                // appears again on the next tap.
                if(privacyChecked) {
                    validateAndSendCode();
                }else{
                    ConfirmDialog confirmDialog = new ConfirmDialog(this.mContext);
                    confirmDialog.show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            validateAndSendCode();
                            return null;
                        }
                    });

                }

                break;
            case R.id.rl_select_country:
                // The picked country comes back through onEvent(CountryDetailEntity), not through
                // an activity result.
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_privacy:
                NavigationUtil.openPrivacyPolicy(this.mContext);
                break;
            case R.id.tv_service:
                NavigationUtil.openServiceProvision(this.mContext);
                break;
            case R.id.iv_isselect_privacy_register:
                // Flips privacyChecked and swaps the icon, keeping the same tint rule as initView.
                if(privacyChecked) {
                    privacyChecked = false;
                    if("1".equals(loginStyle)){
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                                ContextCompat.getColor(mContext, R.color.white)));
                    }

                }else{
                    privacyChecked = true;
                    if("1".equals(loginStyle)){
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected),
                                ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
        }
    }

    public final void validateAndSendCode() {
        //加手机号校验
        if (countryMode == 1) { //国外手机号
            // Foreign mode reads the international field; the domestic field is read otherwise.
            phoneNumber = mPhoneEditText.getText().toString().trim();
        } else { //国内手机号
            phoneNumber = etPhone.getText().toString().trim();
        }
        // Checks run in order: empty number, invalid number for countryCode, then a missing
        // captcha when verifyOpen is 1. The first failure shows a warning and stops.
        if (StringUtil.isEmpty(phoneNumber)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        } else if (!PhoneRules.isValid(countryCode, phoneNumber)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        if (verifyOpen == 1 && StringUtil.isEmpty(et_check.getText().toString())) {
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
            return;
        }


        // The visible prefix label is prepended with a space. For example, label "+852" and number
        // "91234567" send "+852 91234567"; an empty label sends the bare number.
        String sb = StringUtil.isEmpty(tv_country_code.getText().toString()) ? phoneNumber : tv_country_code.getText().toString() + " " + phoneNumber;
        sendSmsCode(sb);
    }



    public final void sendSmsCode(String phone) {
        String checkCode = et_check.getText().toString();
        // The progress dialog is built on first use and then reused for every later send.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();

        // The request carries the composed phone, the captcha text (possibly empty), type 0 and
        // the current captcha session key.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("code", checkCode);
        map.put("type", 0);
        map.put("sessKey", sessKey);

        ApiClient.getInstance().create(UserAccountApi.class).sendVerifyCode(map).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                // Closes the progress dialog after the request finishes, whatever the outcome.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable ext, int type) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int msgcode) {
                // A null text is turned into an empty string, so the empty-text fallback below
                // covers it too.
                String txt = data.getText() == null ? "" : data.getText();//提示语
                if (msgcode == 705) { //手机号已被注册，需要弹框
                    if (StringUtil.isEmpty(txt)) {
                        txt = "该手机已被注册";
                    }
                    // Confirm opens the login page and finishes this screen; cancel only dismisses
                    // the dialog.
                    tipDialog.showWithButtons(txt, "前去登录", "取消");

                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            tipDialog.dismiss();

                        }
                    });

                    tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            openLoginPage();

                            finish();

                            tipDialog.dismiss();
                        }
                    });

                    //点击dialog消失
                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Closing the dialog starts a new captcha with the current key and
                            // clears the international number and the captcha text.
                            getAllowOpenImageVerify_v5(sessKey);
                            mPhoneEditText.setText("");
                            et_check.setText("");
                        }
                    });

                } else if (msgcode != 1009) { //其他错误：提示并刷新图片校验码
                    // Codes other than 705 and 1009 show the server text in a plain dialog. Code
                    // 1009 gets no handling here.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    builder.setMessage(txt);
                    alertDialog = builder.create();
                    alertDialog.show();
                    // The dialog closes itself after 2000 ms through dismissHandler.
                    dismissHandler.sendEmptyMessageDelayed(1, 2000L);
                    //此时再更新一遍图片验证码
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText(""); //将输入框内的验证码内容清空
                }
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    // Navigation happens only when ret is 0; any other ret on this path leaves the
                    // screen as it is.
                    if (data.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        // Passes the composed string with its prefix, e.g. "+852 91234567", not
                        // the bare number.
                        intent.putExtra("regist_phone", phone);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * International number field, used when countryMode is 1.
     */
    @BindView(R.id.et_national_phone) EditText mPhoneEditText;
    @BindView(R.id.rl_national_phone) RelativeLayout rl_national_phone;
    @BindView(R.id.rl_select_country) RelativeLayout rl_select_country;
    @BindView(R.id.tv_country) TextView tv_country;
    @BindView(R.id.tv_country_code) TextView tv_country_code;
    /**
     * Shows the login tip fetched by getTip.
     */
    @BindView(R.id.tv_tip) TextView tv_tip;
    @BindView(R.id.warningview) WarningView mWarningView;

    /*界面上文本刷新*/
    public final void refreshTexts() {
        // The title and button text are built around string resources, e.g. "输入" followed by
        // verify_phone.
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if(loginStyle.equals("1")){
            etPhone.setHint(getString(R.string.input_phone));
        }else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        // Input type is set only on the domestic field.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Handles a country chosen elsewhere and delivered on the bus. The country name and prefix
     * label always update; the length filters and countryCode change only when the prefix is
     * non-empty.
     */
    public void onEvent(CountryDetailEntity info) {

        if (info != null) {
            tv_country.setText(info.getCountry());

            String temp = info.getMobile_prefix();
            tv_country_code.setText(temp);

            if (!StringUtil.isEmpty(temp)) {
                InputFilter[] f = new InputFilter[]{ new InputFilter.LengthFilter(PhoneRules.getMaxLength(temp))};
                etPhone.setFilters(f);
                mPhoneEditText.setFilters(f);
                temp = temp.replace("+", "");
                // For example, "+44" stores "44". An empty prefix keeps the earlier countryCode.
                countryCode = temp;
            }
        }
    }

    public final void openLoginPage() {
        Intent loginIntent = new Intent(this.mContext, LoginActivity.class);
        // Opens login with check_login set to false.
        loginIntent.putExtra("check_login",false);
        startActivity(loginIntent);
    }



    /*获取后台给的图片验证码*/
    public final void getAllowOpenImageVerify_v5(String hasSessKey) {

        // The server receives the given session key; an empty key requests a new session.
        Map<String,Object> map = new HashMap<>();
        map.put("sessKey", hasSessKey);

        ApiClient.getInstance().create(UserAccountApi.class).getImageVerifyCode(map).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable ext, int type) {
                try {
                    if (mLoadingView != null) {
                        // On network failure the loading view shows a failed state. Tapping it
                        // retries with the current sessKey.
                        mLoadingView.showFailed(false, type);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int msgcode) {
                    // Unexpected return codes just remove the loading view, leaving the captcha
                    // row as it was.
                    mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // Any exception here, such as a null payload or captcha, is caught and
                    // printed. The loading view then stays up because the dismiss below is
                    // skipped.
                    sessKey = data.getData().getSessKey(); //更新sessKey
                    verifyOpen = data.getData().getOpen();
                    if (verifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        String captcha = data.getData().getCaptcha();
                        // Removes the JPEG data-URI header, then Base64-decodes the rest into
                        // bytes for BitmapFactory.
                        String base64Image = captcha.replace("data:image/jpeg;base64,", "");
                        byte[] bitmapArray = Base64.decode(base64Image, Base64.DEFAULT);
                        Bitmap check = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
                        imv_check.setImageBitmap(check);
                        // Tapping the image asks for a new captcha with the current session key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { //当用户点选了图片后
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        // With the captcha off, its row is hidden and the watchers stop requiring
                        // its text.
                        rl_check.setVisibility(View.GONE);
                    }

                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The context parameter is not read; the request and its views come from the activity itself.
     */
    public void getTip(Context context){

        ApiClient.getInstance().create(LoginTipService.class).getLoginTip().enqueue(
                new HttpCallback<BaseEntity<FindPwdEntity>>() {
                    @Override
                    public void onAfter() {



                    }

                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable ext, int type) {


                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> data, int msgcode) {


                    }

                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> data) {

                        // Newlines become <br /> before Html.fromHtml so line breaks survive the
                        // HTML conversion.
                        if(!TextUtils.isEmpty(data.getData().getLogin_tip())){
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            // This second setMovementMethod replaces the scrolling one, so only
                            // link clicks are handled.
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip().replace("\n", "<br />")));
                        }else{
                            // INVISIBLE keeps the tip's space in the layout, unlike GONE.
                            tv_tip.setVisibility(View.INVISIBLE);
                        }

                    }
                }

        );
    }



    @Override
    public void onBackPressed() {
        // Back finishes the activity directly instead of running the default back handling.
        RegistIdentifyPhoneActivity.this.finish();
    }

    public void onEvent(LoginSuccessEvent event) {

        // A login success event refreshes the captcha with the current key and clears the typed
        // captcha.
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered on BusRegistry here and on the application bus in init, so it
        // is unregistered from both in onDestroy.
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in init, so the destroyed activity stops receiving events.
        MyApplication.getBus().unregister(this);
        BusRegistry.getInstance().unregister(this);
    }
}
