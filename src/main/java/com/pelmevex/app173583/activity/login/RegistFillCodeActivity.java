/*
 * Checks the SMS code typed for the phone in "regist_phone" and, once the server accepts it,
 * passes that phone to RegistUserInfoActivity under "regist_key_phone_number" and closes.
 * checkCode runs from the next button, or by itself when the typed text reaches
 * RegistIdentifyPhoneActivity.CODE_LENGTH. The checking flag lets only one request wait at a time.
 * A countdown of RegistIdentifyPhoneActivity.COUNTDOWN_SECONDS keeps the resend label inert. When
 * the countdown ends, the label sends the user back to RegistIdentifyPhoneActivity, and onDestroy
 * cancels the timer.
 */
package com.pelmevex.app173583.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.wedgit.WarningView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import app.api.UserAccountApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Registration step 2: the SMS code sent to "regist_phone" is checked with the server, then the
 * user info step registers the verified phone. A new code is asked for on the phone step again,
 * since it needs the image code.
 */
public class RegistFillCodeActivity extends BaseActivity {
    public String phone;
    public EditText etCode;
    public TextView tvGetMessage;
    public WarningView warningView;
    public CountDownTimer countDownTimer;
    /**
     * Set when a request goes out and cleared only when it is refused or fails; on success the
     * screen closes without clearing it, so clicks and auto-checks during the wait return early.
     */
    private boolean checking;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        setSlideBack();
        phone = getIntent().getStringExtra("regist_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.login_fill_code_sent, phone));
        etCode = findViewById(R.id.et_code);
        tvGetMessage = findViewById(R.id.tv_get_message);
        warningView = findViewById(R.id.warningview);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> checkCode());
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The test is equality, so the check fires only when the length becomes exactly
                // CODE_LENGTH; a longer pasted text waits for the button.
                if (s.length() == RegistIdentifyPhoneActivity.CODE_LENGTH) {
                    checkCode();
                }
            }
        });
        // The label stays inert until onFinish gives it a click listener, which also makes it
        // clickable again.
        tvGetMessage.setClickable(false);
        countDownTimer = new CountDownTimer(RegistIdentifyPhoneActivity.COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 59500 ms left the label reads 59.
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                tvGetMessage.setText(R.string.login_resend);
                tvGetMessage.setOnClickListener(v -> {
                    startActivity(new Intent(RegistFillCodeActivity.this, RegistIdentifyPhoneActivity.class)
                            .putExtra("phone", phone.substring(phone.lastIndexOf(' ') + 1)));
                    finish();
                });
            }
        };
        countDownTimer.start();
    }

    public void checkCode() {
        if (checking) {
            return;
        }
        String code = etCode.getText().toString().trim();
        // The text is trimmed first, so a code of only spaces counts as empty.
        if (code.isEmpty()) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The phone goes to the server exactly as received, with any part before a space left in.
        params.put("phone", phone);
        params.put("verifyCode", code);
        checking = true;
        ApiClient.getInstance().create(UserAccountApi.class).checkVerifyCode(params).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                startActivity(new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class)
                        .putExtra("regist_key_phone_number", phone));
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                checking = false;
                warningView.showWarning(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                checking = false;
                warningView.showWarning("网络异常，请重试");
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, and stops onFinish from setting the label, after the
        // screen is gone.
        countDownTimer.cancel();
    }
}
