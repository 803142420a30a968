/*
 * Shows a new user's avatar, and the finish button ends the registration through done. When
 * "THIRD_AVATER" holds a picture address, it is loaded and sent to updateUser before done runs;
 * without one, done runs at once. done announces the login on the bus, opens MainTabActivity only
 * when AppContextHolder.shouldOpenMain allows, and closes the screen.
 */
package com.pelmevex.app173583.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.pelmevex.app173583.MainTabActivity;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app173583.util.BusRegistry;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import app.api.UserAccountApi;
import callback.HttpCallback;
import imageloader.ImageLoader;
import network.ApiClient;
import retrofit2.Call;

/**
 * Last step of a registration: the new user's avatar, the picture of the third-party account
 * ("THIRD_AVATER") when it has one, which "done" saves to the profile, else the mark of the chosen
 * gender ("regist_key_gender"). Done ends the login.
 */
public class RegistUploadAvatarActivity extends BaseActivity {
    /**
     * Null or empty when the extra is absent, and both cases count as no picture in the two
     * TextUtils.isEmpty tests.
     */
    public String thirdAvatar;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_upload_avatar);
        thirdAvatar = getIntent().getStringExtra("THIRD_AVATER");
        ImageView avatar = findViewById(R.id.iv_avatar);
        // 1 picks the male mark and 2 the female mark; 0 (the default when the extra is absent)
        // and any other value show the third mark.
        int gender = getIntent().getIntExtra("regist_key_gender", 0);
        if (!TextUtils.isEmpty(thirdAvatar)) {
            ImageLoader.load(avatar, thirdAvatar);
        } else {
            avatar.setImageResource(gender == 1 ? R.mipmap.icon_new_regist_male_selected
                    : gender == 2 ? R.mipmap.icon_new_regist_female_selected : R.mipmap.icon_new_regist_baomi_selected);
        }
        findViewById(R.id.btn_finish).setOnClickListener(v -> {
            // Disabling the button first stops a second tap from sending another update or calling
            // done twice.
            v.setEnabled(false);
            if (TextUtils.isEmpty(thirdAvatar)) {
                done();
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("avatar", thirdAvatar);
            ApiClient.getInstance().create(UserAccountApi.class).updateUser(params).enqueue(new HttpCallback<BaseEntity<NewUserInfoEntity>>() {
                @Override
                public void onSuc(BaseEntity<NewUserInfoEntity> response) {
                }

                @Override
                public void onOtherRet(BaseEntity<NewUserInfoEntity> response, int ret) {
                }

                @Override
                public void onFail(Call<BaseEntity<NewUserInfoEntity>> call, Throwable t, int httpCode) {
                }

                // The three result handlers are empty and done is called only from onAfter, so
                // whether the flow ends rests on that hook and not on whether the update was
                // accepted.
                @Override
                public void onAfter() {
                    done();
                }
            });
        });
    }

    public void done() {
        BusRegistry.getInstance().notifyLoginSuccess();
        // When shouldOpenMain is false, the screen only closes and leaves the user on whatever
        // screen lies below it.
        if (AppContextHolder.shouldOpenMain()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }
}
