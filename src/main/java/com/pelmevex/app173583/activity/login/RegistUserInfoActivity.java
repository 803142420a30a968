/*
 * Collects a username, password and gender for a new account, can show a server-issued image
 * captcha, and submits the registration through a Retrofit call. init waits until UserConfig has
 * its base settings, then setupRegistFlow reads intent extras, sets the default gender, prepares
 * the views and listeners, and asks for a captcha when the register type calls for one. The
 * captcha request stores a sessKey in the activity, and submitRegist sends that key back with the
 * typed code, so both calls depend on that shared field. When registration succeeds, the user is
 * stored, the account is synced and the avatar screen opens with the chosen gender. Other results
 * refresh the captcha and unlock the form.
 */
package com.pelmevex.app173583.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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

import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app173583.util.AccountManager;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.util.TextLinkHelper;
import com.pelmevex.app173583.util.BusRegistry;
import com.pelmevex.app173583.wedgit.WarningView;
import com.pelmevex.app173583.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserSessionStore;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtil;

import debug.DebugMenuItem;

import dialog.InvalidCodeDialog;

import app.api.UserAccountApi;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import device.DeviceInfoHelper;

import event.LoginSuccessEvent;

import config.UserConfig;

import retrofit2.Call;

import network.ApiClient;

import callback.HttpCallback;

import dialog.ProgressDialogFactory;

import account.UserManager;

import config.BaseSettingsListener;

/**
 * Registration form screen whose views are bound by ButterKnife in init. It also implements
 * View.OnFocusChangeListener so the activity itself can be attached to the text fields as a focus
 * listener.
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;

    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;

    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;

    @BindView(R.id.imv_check)
    ImageView imv_check;

    @BindView(R.id.btn_next)
    VariableStateButton btn_next;

    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;

    @BindView(R.id.tv_female_label)
    TextView tv_female_label;

    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;


    @BindView(R.id.password)
    EditText mPasswordEditText;

    @BindView(R.id.username)
    EditText mUsernameEditText;

    @BindView(R.id.et_check)
    EditText et_check;

    @BindView(R.id.warningview)
    WarningView mWarningView;

    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;

    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    @BindView(R.id.v_username_divider)
    View v_username_divider;

    @BindView(R.id.v_password_divider)
    View v_password_divider;

    @BindView(R.id.v_check_divider)
    View v_check_divider;

    /**
     * Spinner dialog built in initView. It is shown while the register request runs and dismissed
     * in each of its callbacks.
     */
    public ProgressDialog progressDialog;
    /**
     * Captured by validateAndSubmit just before submitRegist reads it. The sync callbacks also
     * read it later when they save the account.
     */
    public String username;
    public String password;
    /**
     * Phone number from the launching intent. It falls back to an empty string when the extras are
     * missing.
     */
    public String phone;
    /**
     * Toggled by the privacy icon. It only matters when canStPrivacy is true.
     */
    public boolean privacyChecked = false;
    /**
     * These three flags mirror gender: choseGender sets exactly one of them for values 0, 1 and 2.
     */
    public boolean isMale = false;
    public boolean isFemale = false;
    public boolean isSecret = false;

    public boolean defaultFlag = true;
    /**
     * Gender code sent to the server and passed to the avatar screen. choseGender maps 0 to the
     * secret option, 1 to male and 2 to female, and 2 is the default.
     */
    public int gender = 2;
    public int registType;
    /**
     * Session key returned by the captcha endpoint. It stays empty until the first captcha
     * response arrives and is sent back both on refresh and on register.
     */
    public String sessKey = "";
    /**
     * Value of the captcha response's open field. Only 1 makes the captcha row visible.
     */
    public int openFlag = 0;
    /**
     * Read from the intent in setupRegistFlow. When true, the privacy checkbox is shown and an
     * unchecked box triggers a confirmation dialog before submitting.
     */
    public boolean canStPrivacy = false;

    @Override
    public void setAppTheme() {

    }

    /**
     * Closes the screen directly instead of going through the base back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Only warns and never blocks submission. An empty field passes silently, and the full length
     * and style checks run later in validateAndSubmit.
     */
    public final void validatePassword() {
        String password = mPasswordEditText.getText().toString().trim();
        if (!StringUtil.isEmpty(password)) {
            if (!StringUtil.isValidPassword(password)) { //如果密码不是有效的，就提示一下 密码无效
                mWarningView.showWarning(getString(R.string.warn_password));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Views must be bound before setupRegistFlow touches them. If base settings are not loaded
     * yet, the loading view covers the screen until the request answers, and setupRegistFlow runs
     * whatever the ok flag says, because register type and other config are read from UserConfig
     * afterwards.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        if (UserConfig.getInstance().isBaseSettingLoaded()) {
            setupRegistFlow();
        } else {
            mLoadingView.showLoading(true);
            UserConfig.getInstance().requestBaseSetting(new BaseSettingsListener() {
                @Override
                public void onBaseSettingReceived(boolean ok) {
                    mLoadingView.dismissLoadingView();
                    setupRegistFlow();
                }
            });
        }
    }

    /**
     * Order matters here: the gender default and the views are set up before the register type
     * decides whether the captcha row and terms row appear and whether a captcha request is sent.
     */
    public final void setupRegistFlow() {
        if (getIntent() != null) {
            canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", false);
            // Shows the checkbox icon and the agreement prompt text only when the intent asks for
            // it. Otherwise the icon is removed from the layout.
            if (canStPrivacy) {
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Selects the female option (code 2) as the initial choice, matching the field default.
        choseGender(2);
        initView();
        initListener();
        // Adds a debug menu entry that forces the terms row visible, whatever the register type
        // is.
        addDebugFunction(new DebugMenuItem("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        registType = UserConfig.getInstance().getRegisterType();
        // Register types 1 and 2 hide both the captcha and the terms rows and skip the captcha
        // request. Any other value shows them and fetches a captcha with an empty sessKey, and the
        // loading view stays up until that request answers.
        if (registType == 1 || registType == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");
        }
    }

    public final void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = mUsernameEditText.getText().toString();
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = mPasswordEditText.getText().toString();
            }
        });

        // Highlights the username divider while the field is focused and greys it when focus
        // leaves.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        // Besides recoloring the divider, this listener runs validatePassword when the password
        // field loses focus, so the user sees the format warning before pressing next.
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    validatePassword();
                }
            }
        });

        // Only recolors the captcha divider. The code itself is not checked locally and is sent as
        // typed.
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    public final void initView() {
        Bundle bundle = null;
        // getExtras can return null when the intent has no extras. The resulting exception is
        // caught and phone becomes an empty string.
        try {
            bundle = getIntent().getExtras();
            phone = bundle.getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }

        // Makes the privacy and service labels clickable links next to the agreement text.
        TextLinkHelper.INSTANCE.bindPrivacyLinks(tv_des_privacy, tv_privacy, tv_service);

        // Touches outside the dialog do not dismiss it, so the spinner stays until a register
        // callback hides it.
        progressDialog = ProgressDialogFactory.create(RegistUserInfoActivity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Female icon and label select code 2, male selects 1, and the secret option selects 0. The
     * next button starts validation, and the close row finishes the screen.
     */
    @OnClick({R.id.btn_next, R.id.rl_finish, R.id.icon_regist_female, R.id.icon_regist_male, R.id.tv_female_label, R.id.tv_male_label,R.id.icon_regist_baomi_userinfo, R.id.tv_baomi_label_userinfo, R.id.tv_privacy, R.id.tv_service, R.id.iv_select_privacy_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                validateAndSubmit();
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);


                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);

                break;
            // Flips privacyChecked and swaps the checkbox image to match. Nothing else reads the
            // image.
            case R.id.iv_select_privacy_register:
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_privacy:
                NavigationUtil.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                NavigationUtil.openServiceProvision(mContext);
                break;
        }
    }

    /**
     * Stores the code and updates the flags, icons and label colors so only the chosen option
     * looks selected. A value outside 0 to 2 changes gender only, leaving the flags and visuals as
     * they were.
     */
    public void choseGender(int i) {
        gender = i;
        switch (i) {
            case 0:
                isFemale = false;
                isMale = false;
                isSecret = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
            case 1:
                isMale = true;
                isFemale = false;
                isSecret = false;

                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));

                break;
            case 2:
                isMale = false;
                isFemale = true;
                isSecret = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with one warning: empty username, empty
     * password, no gender, length, then character mix. Only a password that passes every check
     * reaches the privacy step and submitRegist.
     */
    public final void validateAndSubmit() {
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            if (StringUtil.isEmpty(username)) { //用户名空
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
            } else if (StringUtil.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
            } else if (!isFemale && !isMale && !isSecret) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
            } else {
                // Allowed length is 6 to 16 characters inclusive after trimming. For example, 5
                // characters warns about the minimum and 17 warns about the maximum.
                if (password.length() < 6) {
                    mWarningView.showWarning(getResources().getString(R.string.password_min));
                } else if (password.length() > 16) {
                    mWarningView.showWarning(getResources().getString(R.string.password_max));
                } else if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                    mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                } else {
                    // When the privacy box is shown but not ticked, a confirmation dialog appears,
                    // and confirming it calls submitRegist. The return stops the direct call below
                    // from also submitting.
                    if (canStPrivacy && !privacyChecked) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                        confirmDialog.show(new Function0<Unit>() {

                            @Override
                            public Unit invoke() {
                                submitRegist();
                                return null;
                            }
                        });
                        return;
                    }
                    submitRegist();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends the form plus captcha state to the register endpoint. The spinner and the disabled
     * inputs block repeated taps until a callback either re-enables the form or leaves the screen.
     */
    public final void submitRegist() {
        String code = et_check.getText().toString();
        String blackBox = DeviceInfoHelper.getBlackBox(getApplicationContext());
        progressDialog.show();
        setViewEnableStatus(false);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("username", username);
        // The password is sent Base64-encoded from its platform-default bytes, and encode is set
        // to 1 alongside it.
        paramsMap.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        paramsMap.put("gender", gender);
        // Must be the key from the latest captcha response so the server can match the typed code.
        // It is empty when no captcha was ever fetched, as with register types 1 and 2.
        paramsMap.put("sessKey", sessKey);
        paramsMap.put("phone", phone);
        paramsMap.put("needBindThird", 0);
        paramsMap.put("code", code);
        paramsMap.put("black_box", blackBox);
        paramsMap.put("encode", 1);

        ApiClient.getInstance().create(UserAccountApi.class).register(paramsMap).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A ret of 0 with no data counts as failure here: a toast is shown and the form is
                // unlocked so the user can retry.
                if (entity.getRet() == 0) {
                    if (entity.getData() == null) {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        setViewEnableStatus(true);
                    } else {
                        final UserDataEntity user = entity.getData();
                        // Stores the returned user as logged in, tagged with "phone" as the login
                        // kind, before the sync check below.
                        UserSessionStore.saveLoginUser(mContext, user, "phone");
                        // When a session is active, the sync callback runs. Success and failure
                        // continue identically, so a failed sync does not stop the user from
                        // reaching the avatar step.
                        if (UserManager.getInstance().isLoggedIn()) {
                            AccountManager.syncLogin(new AccountManager.LoginSyncCallback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess() {
                                    // Saves the account with the plain password, updates the
                                    // stored user and requests the IM account. Then the avatar
                                    // screen opens with the gender code, and finish removes this
                                    // form from the back stack.
                                    AccountManager.saveAccount(user, password);
                                    AccountManager.updateUser(user);
                                    LoginActivity.getImAccount(false, user.getUser_id());
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(String message) {
                                    AccountManager.saveAccount(user, password);
                                    AccountManager.updateUser(user);
                                    LoginActivity.getImAccount(false, user.getUser_id());
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            AccountManager.saveAccount(user, password);
                            AccountManager.updateUser(user);
                            LoginActivity.getImAccount(false, user.getUser_id());
                            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", gender);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int otherRet) {
                progressDialog.dismiss();
                // For other-ret code 10004, a dialog is shown instead of a refreshed captcha. Its
                // confirm button posts LoginSuccessEvent on the application bus and closes this
                // screen.
                if (otherRet == 10004) {
                    final InvalidCodeDialog dialog = new InvalidCodeDialog(mContext);
                    dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            MyApplication.getBus().post(new LoginSuccessEvent());
                            finish();
                        }
                    });
                } else {
                    // Any other non-success code fetches a new captcha with the current sessKey,
                    // clears the typed code and unlocks the form for another attempt.
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int errorCode) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Requests a captcha for the given key: an empty string on the first call, then the stored
     * sessKey on refresh or retry. The response replaces sessKey and decides through its open
     * field whether the captcha row shows.
     */
    public final void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessKey", sessKey);
        ApiClient.getInstance().create(UserAccountApi.class).getImageVerifyCode(paramsMap).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity) {
                try {
                    // The server's key always overwrites the field, so a later register call sends
                    // the key matching the image on screen.
                    RegistUserInfoActivity.this.sessKey = imgVerifyCodeEntityBaseEntity.getData().getSessKey();
                    openFlag = imgVerifyCodeEntityBaseEntity.getData().getOpen();

                    if (openFlag == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // the captcha comes as a base64 data URI
                        String imgGetVerify = imgVerifyCodeEntityBaseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        // Flag 0 is Base64.DEFAULT. If the bytes are not a valid image,
                        // decodeByteArray returns null and the image view is cleared.
                        byte[] decode = Base64.decode(imgGetVerify, 0);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image asks for a fresh captcha under the same session key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(RegistUserInfoActivity.this.sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> imgVerifyCodeEntityBaseEntity, int otherRet) {
                // A non-success code only removes the loading view. The captcha row keeps the
                // visibility set in setupRegistFlow.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable e, int errorCode) {
                // Shows the failed state with the error code, and tapping it retries the captcha
                // request with the current sessKey.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errorCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(RegistUserInfoActivity.this.sessKey);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Acts only on the password field losing focus, which runs the same warning check as the
        // dedicated listener.
        if (v.getId() == R.id.password) {
            if (!hasFocus) {
                validatePassword();
            }
        }
    }

    /**
     * Locks or unlocks the inputs and the next button around the register request, so the form
     * cannot be edited or resubmitted while it runs.
     */
    public final void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with BusRegistry at creation, and onDestroy unregisters it to keep the pair
        // balanced.
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistry.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
