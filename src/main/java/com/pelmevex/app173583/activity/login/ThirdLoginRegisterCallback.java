/*
 * Handles the server's reply to the third-party registration request sent by
 * ThirdLoginFillUserInfoActivity. On a network failure or an unrecognised code, the handlers
 * dismiss the progress dialog and re-enable the form. Code 10004 instead shows a dialog whose
 * confirm button closes the flow through CodeExpiredConfirmListener. On ret 0 it stores the user,
 * then either hands off to AccountManager.syncLogin via ThirdLoginUserSaveListener or saves the
 * account data itself and opens RegistUploadAvatarActivity. Its public final fields carry the
 * values those follow-up classes read.
 */
package com.pelmevex.app173583.activity.login;

import android.content.Intent;

import com.pelmevex.app173583.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserSessionStore;
import com.wangjing.dbhelper.model.UserDataEntity;

import dialog.InvalidCodeDialog;

import callback.HttpCallback;

import retrofit2.Call;

import account.UserManager;

import com.pelmevex.app173583.util.AccountManager;

public class ThirdLoginRegisterCallback extends HttpCallback<BaseEntity<UserDataEntity>> {
    public final ThirdLoginFillUserInfoActivity activity;
    public final String thirdPartyType;
    public final String openId;
    public final String unionId;
    public final String avatar;
    public final int gender;

    public ThirdLoginRegisterCallback(ThirdLoginFillUserInfoActivity activity, String thirdPartyType, String openId, String unionId, String thirdLoginUsericon, int gender) {
        this.activity = activity;
        this.thirdPartyType = thirdPartyType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatar = thirdLoginUsericon;
        this.gender = gender;
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
        activity.setViewEnableStatus(true);
        // The dialog is dismissed only when it exists and is still showing.
        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> entity1, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // For 10004 the form views stay disabled. The dialog's confirm button finishes the
        // activity rather than letting the user try again.
        if (ret == 10004) {
            final InvalidCodeDialog dialog = new InvalidCodeDialog(ThirdLoginFillUserInfoActivity.getContextForDialog(activity));
            dialog.showMessage("", "验证码已失效，请返回重新获取",
                    "返回去获取");
            dialog.getConfirmButton().setOnClickListener(new CodeExpiredConfirmListener(this, dialog));
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> entity) {
        int ret = entity.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        if (ret == 0) {
            // Maps the third-party type to the channel name stored with the user: qq and wechat
            // pass through, sinaweibo becomes sina, and any other type stores an empty string.
            String umShareChannel = "";
            if ("qq".equals(thirdPartyType)) {
                umShareChannel = "qq";
            } else if ("wechat".equals(thirdPartyType)) {
                umShareChannel = "wechat";
            } else if ("sinaweibo".equals(thirdPartyType)) {
                umShareChannel = "sina";
            }
            UserDataEntity regEntity = entity.getData();
            UserSessionStore.saveUser(ThirdLoginFillUserInfoActivity.getContextForUserSave(activity), regEntity, umShareChannel);

            // Both branches end with the same saves and navigation. When sync is required, those
            // steps run in ThirdLoginUserSaveListener after syncLogin reports back.
            if (UserManager.getInstance().shouldSyncLogin()) {
                AccountManager.syncLogin(new ThirdLoginUserSaveListener(this, regEntity));
            } else {
                AccountManager.saveThirdLoginInfo(regEntity, thirdPartyType,
                        openId, unionId);
                AccountManager.saveUserData(regEntity);
                LoginActivity.getImAccount(false,regEntity.getUser_id());
                // The avatar and gender go on to the upload screen, with type "third" marking that
                // the user came through third-party registration.
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getContextForSuccessJump(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }
}
