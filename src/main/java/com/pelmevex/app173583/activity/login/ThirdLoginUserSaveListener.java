/*
 * Finishes third-party registration once AccountManager.syncLogin reports back, reading identity,
 * avatar, gender and the activity from the callback that created it. onSuccess and onFailure run
 * the same steps: save the login info and user data, request the IM account and open
 * RegistUploadAvatarActivity. A failed sync therefore still completes registration, and the error
 * code is ignored.
 */
package com.pelmevex.app173583.activity.login;

import android.content.Intent;

import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.util.AccountManager;
import com.wangjing.dbhelper.model.UserDataEntity;

public class ThirdLoginUserSaveListener implements AccountManager.LoginSyncCallback {

    private final ThirdLoginRegisterCallback registerCallback;
    private final UserDataEntity entity;

    public ThirdLoginUserSaveListener(ThirdLoginRegisterCallback registerCallback, UserDataEntity entity) {
        this.registerCallback = registerCallback;
        this.entity = entity;
    }

    @Override
    public void onFailure(String errorCode) {
        AccountManager.saveThirdLoginInfo(entity, registerCallback.thirdPartyType,
                registerCallback.openId, registerCallback.unionId);
        AccountManager.saveUserData(entity);
        LoginActivity.getImAccount(false,entity.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextForFailure(registerCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", registerCallback.avatar);
        intent.putExtra("regist_key_gender", registerCallback.gender);
        intent.putExtra("type", "third");
        registerCallback.activity.startActivity(intent);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        AccountManager.saveThirdLoginInfo(entity, registerCallback.thirdPartyType,
                registerCallback.openId, registerCallback.unionId);
        AccountManager.saveUserData(entity);
        LoginActivity.getImAccount(false,entity.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextForSuccess(registerCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", registerCallback.avatar);
        intent.putExtra("regist_key_gender", registerCallback.gender);
        intent.putExtra("type", "third");
        registerCallback.activity.startActivity(intent);

    }
}
