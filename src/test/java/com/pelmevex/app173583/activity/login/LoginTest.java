/*
 * Runs the login, registration and third-party sign-in screens under Robolectric against the
 * in-process test server. Before each test, setting writes values into the Store's settings object
 * and resets UserConfig's user settings, so screens read the new rules. Codes the server issued
 * are read from the Store and typed in: an image code keyed by the screen's sessKey, an SMS code
 * by phone. next follows a screen to the one it started by waiting for the queued intent, checking
 * its class and building that activity with the intent. The static counter gives each phone, name
 * and open id a value unused in this JVM.
 */
package com.pelmevex.app173583.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.MyApplication;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.fragment.LoginFragment;
import com.pelmevex.app173583.util.AccountManager;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.StringReader;

import account.UserManager;
import config.UserConfig;
import dialog.InvalidCodeDialog;

public class LoginTest extends PersonTestBase {
    /**
     * Shared by phone(), usernames and open ids; it only increases and is never reset, so values
     * do not repeat across tests.
     */
    private static int next;

    @Before
    public void settings() {
        // Every test starts from register_type 0; tests that need registration by phone switch it
        // to 1 themselves.
        setting("register_type", 0);
        setting("third_login_bind_phone_type", 1);
    }

    private static void setting(String key, int value) {
        synchronized (server.store()) {
            server.store().object("settings").addProperty(key, value);
        }
        // Called after each change so UserConfig does not go on using the settings it held before.
        UserConfig.getInstance().resetUserSetting();
    }

    private static String phone() {
        // The first call gives 13600001001, an 11-digit number, and each later call adds one.
        return "1360000" + (1000 + ++next);
    }

    private static JsonObject account(String password, String phone) {
        // The password and phone are set under the Store's lock, like every other Store access
        // here. A null phone is stored as JSON null.
        JsonObject user = newUser("login");
        synchronized (server.store()) {
            user.addProperty("password", password);
            user.addProperty("phone", phone);
        }
        return user;
    }

    /** The code the server keeps for the key: an image code by sessKey, an SMS code by phone. */
    private static String code(String table, String field, String key) {
        synchronized (server.store()) {
            return server.store().find(table, field, key).get("code").getAsString();
        }
    }

    private static JsonObject userNamed(String name) {
        synchronized (server.store()) {
            return server.store().find("users", "username", name);
        }
    }

    private static void tap(View view) {
        // performClick returns true only when the view has a click listener, so tapping a view
        // that ignores clicks fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static boolean shows(Activity activity, String text) {
        // Searches the whole window, dialogs excluded, for a view showing this text.
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits until a start is queued, then consumes it. Building the activity with that intent
        // passes its extras on, as the real start would.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static LoginActivity passwordLogin() {
        // The isPwd extra opens the password page. The SMS-code link appearing means that page is
        // on screen.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("isPwd", true)).setup().get();
        idleUntil(() -> shows(activity, "短信验证码登录"));
        return activity;
    }

    @Test
    public void passwordLoginShowsTheServersRefusalThenLogsIn() {
        JsonObject user = account("abc123", null);
        LoginActivity activity = passwordLogin();
        // The privacy box is ticked before submitting, as in every login and bind flow here.
        tap(activity.findViewById(R.id.iv_select_privacy_login));
        type(activity, R.id.username, name(user));
        // abc124 differs from the stored password by one character. The server's refusal text is
        // shown and no one is logged in.
        type(activity, R.id.password, "abc124");
        tap(activity.findViewById(R.id.btn_login));
        idleUntil(() -> shows(activity, "用户名或密码错误"));
        assertFalse(UserManager.getInstance().isLogin());

        type(activity, R.id.password, "abc123");
        tap(activity.findViewById(R.id.btn_login));
        // A good login finishes the screen, sets the uid and puts the account first among the
        // saved accounts.
        idleUntil(activity::isFinishing);
        assertEquals(id(user), UserManager.getInstance().getUid());
        assertEquals(name(user), AccountManager.getLoginAccounts().get(0).getUserName());
    }

    @Test
    public void savedAccountsDropDownListsTwoAndDeletesOne() {
        AccountManager.saveAccount(new Gson().fromJson("{user_id:1,username:'first'}", UserDataEntity.class), "pw1");
        AccountManager.saveAccount(new Gson().fromJson("{user_id:2,username:'second'}", UserDataEntity.class), "pw2");
        LoginActivity activity = passwordLogin();
        TextView username = activity.findViewById(R.id.username);
        // With two saved accounts, the one saved last fills the username field.
        assertEquals("second", username.getText().toString());
        tap(activity.findViewById(R.id.rl_drop));
        LoginFragment page = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        PopupWindow popup = page.popupWindow_choose_photo;
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.id_list_dir);
        assertEquals(2, list.getAdapter().getCount());
        // The adapter lists the latest account first, so row 1 is "first"; choosing it fills both
        // its name and its saved password.
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.linear_phone));
        assertEquals("first", username.getText().toString());
        assertEquals("pw1", ((TextView) activity.findViewById(R.id.password)).getText().toString());

        tap(activity.findViewById(R.id.rl_drop));
        // Deleting row 1 takes a confirmation. Afterwards only "second" is left saved and the
        // username field is emptied.
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.delete));
        tap(((Custom2btnDialog) ShadowDialog.getLatestDialog()).getPositiveButton());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("second", AccountManager.getLoginAccounts().get(0).getUserName());
        assertEquals(1, AccountManager.getLoginAccounts().size());
        assertEquals("", username.getText().toString());
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() {
        String phone = phone();
        JsonObject user = account("abc123", phone);
        LoginActivity login = passwordLogin();
        tap(login.findViewById(R.id.tv_sms_login));
        LoginSmsActivity sms = next(login, LoginSmsActivity.class);
        // The image-code row shows once the captcha has loaded, after which sessKey can be used to
        // read its code.
        idleUntil(() -> sms.findViewById(R.id.rl_check).isShown());
        type(sms, R.id.et_phone, phone);
        type(sms, R.id.et_check, code("captchas", "sessKey", sms.sessKey));
        tap(sms.findViewById(R.id.tv_get_message));
        idleUntil(() -> sms.countDownTimer != null);
        TextView getCode = sms.findViewById(R.id.tv_get_message);
        // 89 is accepted as well as 90 because a tick of the 90-second countdown may already have
        // passed. The button cannot be clicked while it counts.
        assertTrue(getCode.getText().toString().matches("(90|89)秒后重获"));
        assertFalse(getCode.isClickable());

        type(sms, R.id.et_check_sms, code("sms_codes", "phone", phone));
        tap(sms.findViewById(R.id.iv_select_privacy_login));
        tap(sms.findViewById(R.id.btn_login));
        idleUntil(sms::isFinishing);
        assertEquals(id(user), UserManager.getInstance().getUid());
        assertEquals(1001, shadowOf(sms).getResultCode());
    }

    @Test
    public void withASimCardTheSmsLinkTriesOneClickLoginThenFallsBackToSms() {
        // With READ_PHONE_STATE granted and one active SIM, the page offers 通过手机号码登录. Its SMS link
        // starts LoginSmsActivity with comeType "pwd" and finishes the login page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SubscriptionManager.class))
                .setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("isPwd", true)).setup().get();
        idleUntil(() -> shows(login, "通过手机号码登录"));
        tap(login.findViewById(R.id.tv_sms_login));
        LoginSmsActivity sms = next(login, LoginSmsActivity.class);
        assertEquals("pwd", sms.getIntent().getStringExtra("comeType"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeForAnUnknownPhoneLeadsToRegistration() {
        // With register_type 1, asking a code for an unknown phone sends the user to registration
        // with the phone already filled in.
        setting("register_type", 1);
        String phone = phone();
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class).setup().get();
        idleUntil(() -> sms.findViewById(R.id.rl_check).isShown());
        type(sms, R.id.et_phone, phone);
        type(sms, R.id.et_check, code("captchas", "sessKey", sms.sessKey));
        tap(sms.findViewById(R.id.tv_get_message));
        RegistIdentifyPhoneActivity identify = next(sms, RegistIdentifyPhoneActivity.class);
        assertEquals(phone, ((TextView) identify.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void registerThroughPhoneCodeAndUserInfo() {
        setting("register_type", 1);
        String phone = phone();
        RegistIdentifyPhoneActivity identify = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        idleUntil(() -> identify.findViewById(R.id.rl_check).isShown());
        type(identify, R.id.et_phone, phone);
        type(identify, R.id.et_check, code("captchas", "sessKey", identify.sessKey));
        tap(identify.findViewById(R.id.iv_isselect_privacy_register));
        tap(identify.findViewById(R.id.next));
        RegistFillCodeActivity fill = next(identify, RegistFillCodeActivity.class);
        assertTrue(identify.isFinishing());

        String sent = code("sms_codes", "phone", phone);
        // Changes only the first digit, for example 4821 to 1821 and 1821 to 2821, so the typed
        // code is certainly wrong.
        type(fill, R.id.et_code, (sent.charAt(0) == '1' ? "2" : "1") + sent.substring(1));
        idleUntil(() -> shows(fill, "验证码错误"));
        // No button is tapped: typing the right code is enough for the next screen to start.
        type(fill, R.id.et_code, sent);
        RegistUserInfoActivity info = next(fill, RegistUserInfoActivity.class);
        // registType reads 1 once the settings from register_type 1 have loaded.
        idleUntil(() -> info.registType == 1);
        String name = "reg" + ++next;
        type(info, R.id.username, name);
        type(info, R.id.password, "abc123");
        tap(info.findViewById(R.id.btn_next));
        RegistUploadAvatarActivity avatar = next(info, RegistUploadAvatarActivity.class);
        // The new user's row carries the checked phone, and the app is logged in under the new
        // name.
        assertEquals(phone, userNamed(name).get("phone").getAsString());
        assertEquals(name, UserManager.getInstance().getUserName());
        tap(avatar.findViewById(R.id.btn_finish));
        assertTrue(avatar.isFinishing());
    }

    @Test
    public void alreadyRegisteredPhoneOffersLogin() {
        String phone = phone();
        account("abc123", phone);
        RegistIdentifyPhoneActivity identify = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        idleUntil(() -> identify.findViewById(R.id.rl_check).isShown());
        type(identify, R.id.et_phone, phone);
        type(identify, R.id.et_check, code("captchas", "sessKey", identify.sessKey));
        tap(identify.findViewById(R.id.next));
        // The first dialog is confirmed; only then does the server's tip that the phone is taken
        // appear.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        idleUntil(() -> identify.tipDialog.isShowing());
        assertEquals("该手机号已被注册", identify.tipDialog.contentView.getText().toString());
        tap(identify.tipDialog.getConfirmButton());
        Intent login = shadowOf(identify).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default given is true, so only an explicit false extra passes.
        assertFalse(login.getBooleanExtra("check_login", true));
        assertTrue(identify.isFinishing());
    }

    @Test
    public void userInfoRegisterRefusesADigitsOnlyPasswordBeforeAnyRequest() {
        RegistUserInfoActivity info = Robolectric.buildActivity(RegistUserInfoActivity.class,
                new Intent().putExtra("canStPrivacy", true)).setup().get();
        idleUntil(() -> !info.sessKey.isEmpty());
        String name = "reg" + ++next;
        type(info, R.id.username, name);
        // A digits-only password is refused on the device: the message shows and no progress
        // dialog opens.
        type(info, R.id.password, "123456");
        tap(info.findViewById(R.id.btn_next));
        assertTrue(shows(info, "密码不能是纯数字或纯字母"));
        assertFalse(info.progressDialog.isShowing());

        type(info, R.id.password, "abc123");
        type(info, R.id.et_check, code("captchas", "sessKey", info.sessKey));
        // The user does not exist right after the tap; only confirming the dialog that follows
        // creates it and opens the avatar screen.
        tap(info.findViewById(R.id.btn_next));
        assertNull(userNamed(name));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        next(info, RegistUploadAvatarActivity.class);
        assertEquals(name, UserManager.getInstance().getUserName());
    }

    @Test
    public void registeringAPhoneWhoseCodeWasNotCheckedShowsTheCodeExpired() {
        setting("register_type", 1);
        // The phone comes only as an extra, never checked by a code, so the server refuses the
        // registration with the expired-code dialog. Confirming it closes the screen and leaves no
        // one logged in.
        RegistUserInfoActivity info = Robolectric.buildActivity(RegistUserInfoActivity.class,
                new Intent().putExtra("regist_key_phone_number", phone())).setup().get();
        idleUntil(() -> info.registType == 1);
        type(info, R.id.username, "reg" + ++next);
        type(info, R.id.password, "abc123");
        tap(info.findViewById(R.id.btn_next));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof InvalidCodeDialog);
        InvalidCodeDialog expired = (InvalidCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证码已失效，请返回重新获取", expired.getContentTextView().getText().toString());
        tap(expired.getConfirmButton());
        assertTrue(info.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void unboundThirdPartyAccountBindsAPhoneFillsInfoAndLogsIn() {
        LoginActivity login = passwordLogin();
        tap(login.findViewById(R.id.iv_select_privacy_login));
        tap(login.findViewById(R.id.btn_qq));
        // In tests the QQ button only reports that QQ sign-in is unavailable. The bus event below
        // then plays the part of a sign-in that succeeded.
        assertEquals("QQ登录不可用", ShadowToast.getTextOfLatestToast());
        // what the sign-in service reports once the user allowed it
        String openId = "qq" + ++next;
        String nickname = "Qiu" + next;
        MyApplication.getBus().post(new Webview_ThirdWebLoginEvent("from_login", "qq", openId, "", nickname));
        ThirdLoginBindPhoneActivity bind = next(login, ThirdLoginBindPhoneActivity.class);
        // captchaOpen is 1 once the captcha has loaded and sessKey is set.
        idleUntil(() -> bind.captchaOpen == 1);
        String phone = phone();
        type(bind, R.id.et_phone, phone);
        type(bind, R.id.et_check, code("captchas", "sessKey", bind.sessKey));
        tap(bind.findViewById(R.id.tv_get_message));
        idleUntil(() -> bind.countDownTimer != null);
        type(bind, R.id.et_check_sms, code("sms_codes", "phone", phone));
        tap(bind.findViewById(R.id.iv_select_privacy_login));
        tap(bind.findViewById(R.id.btn_next));

        ThirdLoginFillUserInfoActivity fill = next(bind, ThirdLoginFillUserInfoActivity.class);
        // The nickname from the sign-in event prefills the username.
        assertEquals(nickname, ((TextView) fill.findViewById(R.id.et_username)).getText().toString());
        tap(fill.findViewById(R.id.btn_next));
        RegistUploadAvatarActivity avatar = next(fill, RegistUploadAvatarActivity.class);
        // The avatar screen opens with type "third", and the user is logged in under the nickname
        // with the bound phone.
        assertEquals("third", avatar.getIntent().getStringExtra("type"));
        assertEquals(nickname, UserManager.getInstance().getUserName());
        assertEquals(phone, userNamed(nickname).get("phone").getAsString());
        synchronized (server.store()) {
            // The third-party account is stored under the key "qq:" plus the open id.
            assertNotNull(server.store().find("third_accounts", "key", "qq:" + openId));
        }
    }

    /** The bind-phone screen of a new third-party account, once it has asked a code for the phone. */
    private static ThirdLoginBindPhoneActivity codeAskedOnBindScreen(String phone) {
        // Extras give the screen a fresh QQ open id and a nickname built from the same counter
        // value.
        ThirdLoginBindPhoneActivity bind = Robolectric.buildActivity(ThirdLoginBindPhoneActivity.class, new Intent()
                .putExtra("third_login_type", "qq").putExtra("third_login_open_id", "qq" + ++next)
                .putExtra("third_login_username", "Qiu" + next)).setup().get();
        idleUntil(() -> bind.captchaOpen == 1);
        type(bind, R.id.et_phone, phone);
        type(bind, R.id.et_check, code("captchas", "sessKey", bind.sessKey));
        tap(bind.findViewById(R.id.tv_get_message));
        return bind;
    }

    @Test
    public void bindingAnAlreadyRegisteredPhoneSaysSoAndEmptiesTheForm() {
        String phone = phone();
        account("abc123", phone);
        ThirdLoginBindPhoneActivity bind = codeAskedOnBindScreen(phone);
        // A phone that is already registered gets a dialog with only a confirm button, and no
        // countdown starts.
        idleUntil(() -> bind.messageDialog.isShowing());
        assertEquals("该手机号已被注册", bind.messageDialog.contentView.getText().toString());
        assertEquals(View.GONE, bind.messageDialog.getCancelButton().getVisibility());
        assertNull(bind.countDownTimer);
        // Confirming closes the dialog and empties the phone and image-code fields.
        tap(bind.messageDialog.getConfirmButton());
        assertFalse(bind.messageDialog.isShowing());
        assertEquals("", ((TextView) bind.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("", ((TextView) bind.findViewById(R.id.et_check)).getText().toString());
    }

    @Test
    public void aCodeThatExpiresWhileFillingInfoSendsTheUserBackForANewOne() {
        String phone = phone();
        ThirdLoginBindPhoneActivity bind = codeAskedOnBindScreen(phone);
        idleUntil(() -> bind.countDownTimer != null);
        type(bind, R.id.et_check_sms, code("sms_codes", "phone", phone));
        tap(bind.findViewById(R.id.iv_select_privacy_login));
        tap(bind.findViewById(R.id.btn_next));
        ThirdLoginFillUserInfoActivity fill = next(bind, ThirdLoginFillUserInfoActivity.class);
        synchronized (server.store()) { // the code's five minutes run out while the user fills this in
            // Setting expires_at 1 ms in the past makes the stored SMS code count as expired.
            server.store().find("sms_codes", "phone", phone).addProperty("expires_at", System.currentTimeMillis() - 1);
        }
        tap(fill.findViewById(R.id.btn_next));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof InvalidCodeDialog);
        InvalidCodeDialog expired = (InvalidCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证码已失效，请返回重新获取", expired.getContentTextView().getText().toString());
        // The next button stays disabled while the expired-code dialog shows.
        assertFalse(fill.findViewById(R.id.btn_next).isEnabled());
        tap(expired.getConfirmButton());
        assertTrue(fill.isFinishing());
        // Confirming closes the fill screen and empties the SMS code on the bind screen, so the
        // user must ask for a new code.
        assertEquals("", ((TextView) bind.findViewById(R.id.et_check_sms)).getText().toString());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void thirdPartyAccountBindsToAnExistingAccount() {
        JsonObject user = account("abc123", null);
        String openId = "wx" + ++next;
        ThirdLoginFillUserInfoActivity fill = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, new Intent()
                .putExtra("third_login_type", "wechat").putExtra("third_login_open_id", openId)).setup().get();
        tap(fill.findViewById(R.id.tv_bind_account));
        BindAccountActivity bind = next(fill, BindAccountActivity.class);
        type(bind, R.id.et_username, name(user));
        // The wrong password abc124 is refused first; with abc123 the bind finishes and logs in as
        // that user.
        type(bind, R.id.et_password, "abc124");
        tap(bind.findViewById(R.id.btn_bind));
        idleUntil(() -> shows(bind, "用户名或密码错误"));
        type(bind, R.id.et_password, "abc123");
        tap(bind.findViewById(R.id.btn_bind));
        idleUntil(bind::isFinishing);
        assertEquals(id(user), UserManager.getInstance().getUid());
        synchronized (server.store()) {
            // The stored third-party row for "wechat:" plus the open id points at the existing
            // user's id.
            assertEquals(id(user), server.store().find("third_accounts", "key", "wechat:" + openId).get("user_id").getAsInt());
        }
    }

    @Test
    public void wechatFirstPageLeadsToAccountLogin() {
        // Without the isPwd extra the first page offers account-password login, and tapping it
        // shows the password page.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = activity.findViewById(R.id.btn_login);
        assertEquals("账号密码登录", button.getText().toString());
        tap(button);
        idleUntil(() -> shows(activity, "短信验证码登录"));
    }

    @Test
    public void countrySearchFiltersByNameAndCode() {
        synchronized (server.store()) {
            // Three countries are loaded into the Store before the screen asks for them.
            server.store().load(new StringReader("{countries:[{country:'中国',mobile_prefix:'+86',letter:'Z'},"
                    + "{country:'中国香港',mobile_prefix:'+852',letter:'Z'},{country:'日本',mobile_prefix:'+81',letter:'R'}]}"));
        }
        SelectCountryActivity activity = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        idleUntil(() -> activity.adapter.getItemCount() == 3);
        // "中国" matches two country names. "+85" matches only the +852 prefix, leaving 中国香港.
        type(activity, R.id.et_search, "中国");
        assertEquals(2, activity.adapter.getItemCount());
        type(activity, R.id.et_search, "+85");
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("中国香港", activity.adapter.countries.get(0).getCountry());
        idleUntil(() -> shows(activity, "中国香港"));
        // The tap goes to the parent of the matching TextView, which is the row; picking a country
        // closes the screen.
        tap((View) withText(activity.getWindow().getDecorView(), "中国香港").getParent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordChangedScreenCloses() {
        // Confirming the password-changed screen closes it.
        PswUpdateSuccessActivity activity = Robolectric.buildActivity(PswUpdateSuccessActivity.class).setup().get();
        tap(activity.findViewById(R.id.btn_confirm));
        assertTrue(activity.isFinishing());
    }
}
