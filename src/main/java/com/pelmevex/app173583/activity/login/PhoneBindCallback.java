/*
 * Receives the server's reply to the SMS-code send started by
 * ThirdLoginBindPhoneActivity.sendBindRequest and updates that activity to match: success starts
 * the resend countdown, code 705 raises a one-button dialog, and other result codes reset the
 * captcha inputs. sentWithoutCaptcha records which send path was used, so a captcha refresh
 * happens only after a captcha-based send.
 */
package com.pelmevex.app173583.activity.login;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.StringUtil;

import callback.HttpCallback;

import retrofit2.Call;

class PhoneBindCallback extends HttpCallback<BaseEntity<String>> {

    /**
     * Public so that ConfirmDismissListener can reach the activity and the send flag through this
     * callback.
     */
    public final ThirdLoginBindPhoneActivity activity;
    public final boolean sentWithoutCaptcha;

    public PhoneBindCallback(ThirdLoginBindPhoneActivity activity, boolean sentWithoutCaptcha) {
        this.activity = activity;
        this.sentWithoutCaptcha = sentWithoutCaptcha;
    }

    @Override
    public void onAfter() {
        // Both send paths show this dialog before enqueueing, so it is closed here rather than in
        // each result branch.
        activity.sendProgressDialog.dismiss();
    }

    @Override
    public void onFail(Call<BaseEntity<String>> call, Throwable error, int msgCode) {
    }

    @Override
    public void onSuc(BaseEntity<String> entity) {

        if (entity.getRet() == 0) {
            activity.setGetMessageState(ThirdLoginBindPhoneActivity.TYPE_COUNTDOWN);
        }
    }

    @Override
    public void onOtherRet(BaseEntity<String> entity, final int code) {
        String retText = entity.getText();
        if (code == 705) {
            // Falls back to a fixed text when the server sends none.
            if (StringUtil.isEmpty(retText)) {
                retText = "该手机已被注册";
            }

            activity.messageDialog.showWithOneButton(retText, "确定");
            activity.messageDialog.getConfirmButton().setOnClickListener(new ConfirmDismissListener(this));
            if (!sentWithoutCaptcha) {
                activity.getAllowOpenImageVerify_v5(activity.sessKey);
            }
        } else {
            if (!sentWithoutCaptcha) {
                activity.getAllowOpenImageVerify_v5(activity.sessKey);
                activity.etChecksms.setText("");
                activity.etCheck.setText("");
            }
        }
    }

}
