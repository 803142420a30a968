/*
 * Reads a name and password, sends them with the third-party account fields to bindPlatformAccount
 * and, on success, signs in through thirdLogin with the same third-party fields. A successful
 * sign-in stores the session, the third-party login and the account, fetches the IM account,
 * notifies login listeners, opens the main screen when AppContextHolder asks for it and finishes.
 * Reply shows any refusal or network failure in warningView, leaving the screen open.
 */
package com.pelmevex.app173583.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;

import com.pelmevex.app173583.MainTabActivity;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.util.AccountManager;
import com.pelmevex.app173583.util.BusRegistry;
import com.pelmevex.app173583.wedgit.WarningView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserSessionStore;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import app.api.UserAccountApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Binds the third-party account of the "third_login_*" extras to an account the user already has
 * (its name and password), then signs in with the third-party account.
 */
public class BindAccountActivity extends BaseActivity {
    public EditText etUsername;
    public EditText etPassword;
    public WarningView warningView;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        setSlideBack();
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        warningView = findViewById(R.id.warningview);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_bind).setOnClickListener(v -> bind());
    }

    /**
     * Builds a new map on each call, so the sign-in request carries only the four third-party
     * fields, not the name and password added for binding.
     */
    public Map<String, Object> thirdAccount() {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", getIntent().getStringExtra("third_login_type"));
        params.put("openId", getIntent().getStringExtra("third_login_open_id"));
        params.put("unionId", getIntent().getStringExtra("third_login_unionId"));
        params.put("nickname", getIntent().getStringExtra("third_login_username"));
        return params;
    }

    public void bind() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checked after trimming, so whitespace alone counts as empty and no request is sent.
        if (username.isEmpty() || password.isEmpty()) {
            warningView.showWarning("用户名和密码不能为空！");
            return;
        }
        Map<String, Object> params = thirdAccount();
        params.put("username", username);
        // The password goes Base64-encoded, and encode 1 goes along with it to mark that form.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("encode", 1);
        final UserAccountApi api = ApiClient.getInstance().create(UserAccountApi.class);
        api.bindPlatformAccount(params).enqueue(new Reply<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // Sign-in only follows a successful bind; a refused sign-in shows its warning
                // while the account stays bound.
                api.thirdLogin(thirdAccount()).enqueue(new Reply<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> response) {
                        UserDataEntity user = response.getData();
                        String type = getIntent().getStringExtra("third_login_type");
                        UserSessionStore.saveUser(mContext, user, type);
                        AccountManager.saveThirdLoginInfo(user, type, getIntent().getStringExtra("third_login_open_id"),
                                getIntent().getStringExtra("third_login_unionId"));
                        // Stores the trimmed password as typed, not its Base64 form.
                        AccountManager.saveAccount(user, password);
                        LoginActivity.getImAccount(false, user.getUser_id());
                        BusRegistry.getInstance().notifyLoginSuccess();
                        // The main screen opens only when AppContextHolder says so; the screen
                        // finishes either way.
                        if (AppContextHolder.shouldOpenMain()) {
                            startActivity(new Intent(mContext, MainTabActivity.class));
                        }
                        finish();
                    }
                });
            }
        });
    }

    /** Shows the server's refusal; the screen stays for another try. */
    public abstract class Reply<T extends BaseEntity<?>> extends HttpCallback<T> {
        @Override
        public void onOtherRet(T response, int ret) {
            // Any reply whose ret is not success shows the server's own text.
            warningView.showWarning(response.getText());
        }

        @Override
        public void onFail(Call<T> call, Throwable t, int httpCode) {
            // Any failed request, whatever the HTTP code, shows the same network message.
            warningView.showWarning("网络异常，请重试");
        }

        @Override
        public void onAfter() {
        }
    }
}
