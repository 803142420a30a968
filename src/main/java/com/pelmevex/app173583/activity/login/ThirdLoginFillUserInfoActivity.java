/*
 * Collects a nickname and gender for an account arriving from a third-party login, then registers
 * it with the server. Intent extras from that login prefill the form (username, gender). They also
 * decide whether the bind-account link and the service-agreement row appear, which happens only
 * when no phone extra is present. Gender taps go through choseGender, which keeps the three
 * selection flags, the gender code and the icon and label styling in step. Pressing next disables
 * the inputs, validates in submitRegister and sends the request in registerThirdLogin;
 * ThirdLoginRegisterCallback handles the reply and reaches back through the static accessors to
 * re-enable views, dismiss the progress dialog or move on.
 */
package com.pelmevex.app173583.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.NavigationUtil;
import com.pelmevex.app173583.util.BusRegistry;
import com.pelmevex.app173583.wedgit.ClearableEditText;
import com.pelmevex.app173583.wedgit.dialog.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.StringUtil;

import dialog.ProgressDialogFactory;

import app.api.UserAccountApi;

import network.ApiClient;
import device.DeviceInfoHelper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;

    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;

    @BindView(R.id.tv_male_label)
    TextView tv_male_label;

    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;

    @BindView(R.id.tv_female_label)
    TextView tv_female_label;

    @BindView(R.id.btn_next)
    VariableStateButton btn_next;

    @BindView(R.id.v_username_divider)
    View v_username_divider;


    /**
     * After choseGender runs with 0, 1 or 2, exactly one of these three flags is true; all three
     * false means no choice has been made, which blocks both the next button and submitRegister.
     */
    private boolean isMaleSelected;

    private boolean isFemaleSelected;

    private boolean isSecretSelected;

    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;

    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;


    /**
     * Gender code sent to the server: 1 for male, 2 for female, 0 for the baomi option. initView
     * overwrites this default from the intent before the user can tap anything.
     */
    private int gender = 2;


    /**
     * Username handed over by the third-party login. It prefills the field, is forwarded to
     * BindAccountActivity and is sent as the nickname parameter no matter how the field is edited
     * later.
     */
    private String thirdLoginUsername;


    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;

    /**
     * 隐私协议
     */
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;
    /**
     * Agreement checkbox state, toggled by tapping iv_privacy_userinfo. It is consulted only while
     * llService is visible.
     */
    private boolean isPrivacySelected=false;

    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Spinner dialog created in initView, shown by registerThirdLogin and dismissed by
     * ThirdLoginRegisterCallback.
     */
    private ProgressDialog progressDialog;

    /**
     * These static accessors let ThirdLoginRegisterCallback and its listeners reach the progress
     * dialog and mContext from outside the activity. Every Context getter below returns the same
     * mContext field.
     */
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    public static Context getContextForUserSave(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForSuccess(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForFailure(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForSuccessJump(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getContextForDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    /**
     * Sets the layout and binds the views before initView, because initView reads and styles the
     * bound fields.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }


    /**
     * Both the icon and the label of each option call choseGender, so a tap on either selects that
     * option: code 1 for male, 2 for female and 0 for baomi.
     */
    public final void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public final void initView() {
        // The username extra is read from the launching intent and shown as the editable starting
        // value.
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        mUsernameEditText.setText(thirdLoginUsername);
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        String genderString = getIntent().getStringExtra("third_login_gender");
        // Only the exact string 男 maps to 1. A null extra, an empty one or any other text such as
        // "M" falls through to 2.
        if (StringUtil.isEmpty(genderString)||!genderString.equals("男")) {
            gender=2;
        } else {
            gender=1;
        }
        choseGender(gender);
        // Without a phone extra, both the bind-account link and the service-agreement row are
        // shown. A phone extra hides them both, and that also skips the agreement check in
        // onClick, since the check depends on llService being visible.
        if (StringUtil.isEmpty(getIntent().getStringExtra("phone"))){
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        }else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        initListener();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the username field registers this listener, so the handler just recolours its
        // divider to show whether it has focus.
        int id = v.getId();
        if (id == R.id.et_username) {
            if (hasFocus) {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
            } else {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        }
    }


    @OnClick({R.id.rl_finish, R.id.btn_next,R.id.iv_privacy_userinfo,R.id.tv_bind_account,R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                // The agreement check applies only while the service row is visible. If the box is
                // unchecked, a ConfirmDialog runs the same disable-and-submit steps once the user
                // confirms.
                if (llService.getVisibility()==View.VISIBLE){
                    if (isPrivacySelected){
                        setViewEnableStatus(false);
                        submitRegister();
                    }else {
                        new ConfirmDialog(mContext)
                                .showWithConfirm(new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // Views are disabled before submitting so a second tap
                                        // cannot send another request. submitRegister re-enables
                                        // them on a validation failure, and the callback
                                        // re-enables them on a failed or unrecognised reply.
                                        setViewEnableStatus(false);
                                        submitRegister();
                                        return null;
                                    }
                                });
                    }
                }else {
                    setViewEnableStatus(false);
                    submitRegister();
                }

                break;
            case R.id.iv_privacy_userinfo:
                // Flips the flag and swaps the checkbox image to match, so the image always
                // mirrors isPrivacySelected.
                if (isPrivacySelected) {
                    isPrivacySelected = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    isPrivacySelected = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_bind_account:
                // Forwards the third-party identity extras unchanged to BindAccountActivity, so
                // the same login can be attached to an existing account. This activity is not
                // finished here.
                String thirdLoginType = getIntent().getStringExtra("third_login_type");
                String third_login_open_id = getIntent().getStringExtra("third_login_open_id");
                String third_login_unionId = getIntent().getStringExtra("third_login_unionId");
                String third_login_nickname = getIntent().getStringExtra("third_login_nickname");
                String genderString = getIntent().getStringExtra("third_login_gender");
                Intent intent=new Intent(mContext,BindAccountActivity.class);
                intent.putExtra("third_login_username",thirdLoginUsername);
                intent.putExtra("third_login_unionId",third_login_unionId);
                intent.putExtra("third_login_open_id",third_login_open_id);
                intent.putExtra("third_login_type",thirdLoginType);
                intent.putExtra("third_login_nickname",third_login_nickname);
                intent.putExtra("third_login_gender",genderString);
                mContext.startActivity(intent);
                break;
            case R.id.tv_service:
                NavigationUtil.openServiceProvision(mContext);
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Stores the code, sets the flags and switches each option's icon and label colour between
     * selected and normal, then refreshes the next button. A value other than 0, 1 or 2 still
     * overwrites gender but changes no flag and no view.
     */
    public void choseGender(int genderType) {
        gender=genderType;
        switch (genderType) {
            case 1:
                isMaleSelected = true;
                isFemaleSelected = false;
                isSecretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 2:
                isFemaleSelected = true;
                isMaleSelected = false;
                isSecretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 0:
                isFemaleSelected = false;
                isMaleSelected = false;
                isSecretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
                break;
        }
    }

    public final void updateNextButtonState() {
        // Next is clickable only when a gender is chosen and the username is non-empty. The text
        // is not trimmed here, so "  " passes this check but is rejected by the trimmed check in
        // submitRegister.
        if ((!isMaleSelected && !isFemaleSelected && !isSecretSelected) || StringUtil.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(false);
        } else {
            btn_next.setClickable(true);
        }
    }

    public final void submitRegister() {
        // Repeats the button's checks on the trimmed name. Each failure shows a toast and
        // re-enables the views that were disabled before the call.
        String nickname = mUsernameEditText.getText().toString().trim();
        if (StringUtil.isEmpty(nickname)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        } else if ((!isFemaleSelected && !isMaleSelected && !isSecretSelected)) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
        } else {
            // The phone extra may be absent; registerThirdLogin leaves it out when it is empty or
            // the text "null".
            String phone = getIntent().getExtras().getString("phone");
            // Device fingerprint from DeviceInfoHelper, sent to the server as black_box.
            String BlackBoxValue = DeviceInfoHelper.getBlackBox(getApplicationContext());

            String thirdLoginType = getIntent().getStringExtra("third_login_type");
            String third_login_open_id = getIntent().getStringExtra("third_login_open_id");
            String third_login_unionId = getIntent().getStringExtra("third_login_unionId");
            String third_login_usericon = getIntent().getStringExtra("third_login_usericon");
            // On this path needBindThird is always 1.
            registerThirdLogin(nickname, gender, phone,1, thirdLoginType, third_login_open_id, third_login_unionId,
                    third_login_usericon,BlackBoxValue);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the bus here and unregistered in onDestroy, so the activity receives bus
        // events only between creation and destruction.
        BusRegistry.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistry.getInstance().unregister(this);
    }

    /**
     * Toggles the username field, the male and female icons and the next button together; other
     * controls keep their current state.
     */
    public void setViewEnableStatus(boolean isEnable) {
        mUsernameEditText.setEnabled(isEnable);
        icon_regist_female.setEnabled(isEnable);
        icon_regist_male.setEnabled(isEnable);
        btn_next.setEnabled(isEnable);
    }

    /**
     * Shows the progress dialog, builds the form map and enqueues the register call. The callback
     * receives the identity, avatar and gender values that the success path needs afterwards.
     */
    public final void registerThirdLogin (String username, int gender, String phone,int needBindThird,
                                     String thirdPartyType, String openId,String unionId,
                                     String thirdLoginUsericon, String blackBox){
        progressDialog.show();
        Map<String,Object> map=new HashMap<>();
        map.put("username",username);
        map.put("gender", gender);
        // Appending "" turns a null extra into "null", so this branch runs only when comeType is
        // exactly umeng. In that branch the record id is sent instead of the phone, and a missing
        // record id is sent as the text "null".
        if ("umeng".equals(getIntent().getStringExtra("comeType") + "")) {
            map.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id") + "");
        } else {
            // The phone is sent only when it is non-empty and not the literal text "null".
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)){
                map.put("phone", phone + "");
            }
        }
        map.put("needBindThird",needBindThird);
        map.put("thirdPartyType",thirdPartyType);
        map.put("openId",openId);
        map.put("unionId",unionId);
        map.put("black_box",blackBox);
        // nickname carries the original third-party username, while username carries the edited
        // field value.
        map.put("nickname",thirdLoginUsername);
        ApiClient.getInstance().create(UserAccountApi.class).register(map).enqueue(new ThirdLoginRegisterCallback(this,thirdPartyType,openId,unionId,thirdLoginUsericon,gender));
    }
}
