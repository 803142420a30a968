/*
 * Drives the account endpoints end to end: image captcha, SMS code, registration, login by
 * password and by third-party id, and profile update. Helpers build request bodies as maps and
 * read the image and SMS codes back out of the server store, since the client is never given them.
 * A static counter keeps usernames, phones and open ids distinct across tests that share one
 * server store. A login result saved into UserDataStore is what lets UserManager, and later
 * requests, act as that user.
 */
package com.pelmevex.app173583.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.pelmevex.app173583.AppTestBase;
import com.pelmevex.app173583.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app173583.entity.login.v5_0.NewUserInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import account.UserManager;
import app.api.UserAccountApi;
import network.ApiClient;
import store.UserDataStore;

public class UserAccountApiTest extends AppTestBase {
    /**
     * Static, so it keeps counting across the fresh instance JUnit creates for each test method.
     * For example, the first increment gives the name "reader1" and the phone "13800001001".
     */
    private static int next;

    private final UserAccountApi api = ApiClient.getInstance().create(UserAccountApi.class);

    /**
     * Reads the arguments alternately as key and value. Keys must be Strings, or the cast throws.
     * An odd count throws ArrayIndexOutOfBoundsException on the last key, and a repeated key keeps
     * its later value.
     */
    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Passwords travel Base64-encoded, with "encode" set to 1 in the body. Base64.DEFAULT appends
     * a line break, and getBytes uses the platform charset.
     */
    private static String encoded(String password) {
        return Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
    }

    /** A new image code's session key; the code itself only the server knows. */
    private String imageSession() {
        // An empty sessKey asks for a new session. The reply must report the captcha as open (1)
        // and carry it as a JPEG data URL.
        ImgVerifyCodeEntity captcha = send(api.getImageVerifyCode(body("sessKey", ""))).body.getData();
        assertEquals(1, captcha.getOpen());
        assertTrue(captcha.getCaptcha().startsWith("data:image/jpeg;base64,"));
        return captcha.getSessKey();
    }

    private static String imageCode(String sessKey) {
        // The image code is read from the server's "captchas" row for this session key, since the
        // reply only carries the picture.
        return server.store().find("captchas", "sessKey", sessKey).get("code").getAsString();
    }

    /** The image code, then the SMS code for the phone, confirmed as the register screens do. */
    private void verifyPhone(String phone) {
        String sessKey = imageSession();
        // Type 0 is the register flow. The SMS is sent only when the image code matches the
        // session, and its code is then read from the "sms_codes" table.
        assertEquals(0, send(api.sendVerifyCode(body("phone", phone, "code", imageCode(sessKey), "type", 0,
                "sessKey", sessKey))).ret);
        String smsCode = server.store().find("sms_codes", "phone", phone).get("code").getAsString();
        assertEquals(0, send(api.checkVerifyCode(body("phone", phone, "verifyCode", smsCode))).ret);
    }

    private AppTestBase.Reply<BaseEntity<UserDataEntity>> register(String username, String password, String phone) {
        return send(api.register(body("username", username, "password", encoded(password), "gender", 1,
                "phone", phone, "needBindThird", 0, "code", "", "encode", 1)));
    }

    @Test
    public void registerLogInAndUseTheSession() {
        // Each run of this test takes the next counter value, so the name and phone are new to the
        // store.
        String name = "reader" + (++next);
        String phone = "1380000" + (1000 + next);
        verifyPhone(phone);
        UserDataEntity registered = register(name, "abc123", phone).body.getData();
        assertEquals(name, registered.getUsername());
        assertNotNull(registered.getToken());

        // Logs in with the phone number as the username, not with the registered name.
        AppTestBase.Reply<BaseEntity<UserDataEntity>> login = send(api.login(body("username", phone,
                "password", encoded("abc123"), "encode", 1)));
        assertEquals(0, login.ret);
        // Saving the login reply is what makes UserManager report a login and its uid and name.
        // The updateUser call below depends on it.
        UserDataStore.getInstance().saveUser(login.body.getData());
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(registered.getUser_id(), UserManager.getInstance().getUid());
        assertEquals(name, UserManager.getInstance().getUserName());

        // the stored token makes the next request the user's own
        AppTestBase.Reply<BaseEntity<NewUserInfoEntity>> update = send(api.updateUser(body("sign", "hello")));
        assertEquals(0, update.ret);
        assertEquals("hello", server.store().find("users", "username", name).get("sign").getAsString());
    }

    @Test
    public void phoneCodesGuardRegisterAndSmsLogin() {
        String phone = "1390000" + (1000 + (++next));
        String sessKey = imageSession();
        // Only the SMS is sent here; checkVerifyCode is never called, so the register attempt that
        // follows is expected to return 10004.
        assertEquals(0, send(api.sendVerifyCode(body("phone", phone, "type", 0, "sessKey", sessKey,
                "code", imageCode(sessKey)))).ret);
        assertEquals(10004, register("p" + next, "abc123", phone).ret);
        sessKey = imageSession();
        // A type 2 SMS request for this phone, made before it is registered, is expected to return
        // 709.
        assertEquals(709, send(api.sendVerifyCode(body("phone", phone, "type", 2, "sessKey", sessKey,
                "code", imageCode(sessKey)))).ret);

        verifyPhone(phone);
        // The same username as the failed attempt is still free, so after verifyPhone the
        // registration returns 0.
        assertEquals(0, register("p" + next, "abc123", phone).ret);
        sessKey = imageSession();
        // A wrong image code returns 1. Retrying the same sessKey with the right code then returns
        // 705, so the test never reuses a session for a real send.
        assertEquals(1, send(api.sendVerifyCode(body("phone", phone, "type", 0, "sessKey", sessKey,
                "code", "wrong"))).ret);
        assertEquals(705, send(api.sendVerifyCode(body("phone", phone, "type", 0, "sessKey", sessKey,
                "code", imageCode(sessKey)))).ret);
    }

    @Test
    public void thirdPartyAccountLogsInOnceBound() {
        String openId = "open" + (++next);
        // An open id that no account is bound to returns 1008, while still echoing the nickname
        // sent.
        AppTestBase.Reply<BaseEntity<UserDataEntity>> unbound = send(api.thirdLogin(body("thirdPartyType", "qq",
                "openId", openId, "unionId", "", "nickname", "Qiu")));
        assertEquals(1008, unbound.ret);
        assertEquals("Qiu", unbound.body.getData().getNickname());

        // Registration with needBindThird 1 binds the qq open id, with no phone or password. The
        // same thirdLogin call then returns 0 and this user's id.
        UserDataEntity user = send(api.register(body("username", "Qiu" + next, "gender", 1,
                "needBindThird", 1, "thirdPartyType", "qq", "openId", openId, "nickname", "Qiu"))).body.getData();
        AppTestBase.Reply<BaseEntity<UserDataEntity>> login = send(api.thirdLogin(body("thirdPartyType", "qq",
                "openId", openId, "unionId", "", "nickname", "Qiu")));
        assertEquals(0, login.ret);
        assertEquals(user.getUser_id(), login.body.getData().getUser_id());
    }
}
