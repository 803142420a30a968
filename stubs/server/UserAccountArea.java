/*
 * Stand-in for the app's backend (see StandInServer): accounts and sessions (app/api/UserAccountApi).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Register, log in (password, SMS code, third-party account, carrier token), the image and SMS
 * codes these need, binding a third-party account or a new phone, a new password, and the user's
 * profile. Tables: users, sessions, captchas (image codes by sessKey), sms_codes (by phone),
 * third_accounts, countries (country, mobile_prefix, letter), umeng_tokens (carrier token, phone);
 * object "account" (image_code: 0 turns image codes off; login_tip: the hint of the login screens).
 */
public class UserAccountArea implements Areas.Area {
    private static final long SMS_CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final String[] PROFILE = {"username", "avatar", "gender", "sign", "birthday", "email"};

    @Override
    public void register(Router router) {
        router.http("user/image-verify-code", this::imageCode);
        router.http("user/send-verify-code", this::sendSmsCode);
        router.http("user/check-verify-code", this::checkSmsCode);
        router.http("user/register", this::register);
        router.http("user/login", this::login);
        router.http("user/verifycode-login", this::smsLogin);
        router.http("user/third-login", this::thirdLogin);
        router.http("user/update", this::update);
        router.http("user/login-tip", this::loginTip);
        router.http("init/login", this::loginTip);
        router.http("user/national-mobile", this::countries);
        router.http("user/verify-my-phone-type", this::phoneType);
        router.http("user/change-mobile", this::changeMobile);
        router.http("user/find-pwd", this::findPassword);
        router.http("user/bind-platform-account", this::bindThird);
        router.http("user/change-platform-pre", this::boundUser);
        router.http("user/change-platform-unbind-user", this::unbindThird);
        router.http("user/umeng-token-decode", this::umengPhone);
        router.http("user/umeng-login", this::umengLogin);
        router.http("user/find-user-by-umeng", this::umengUser);
    }

    private static boolean imageCodeOn(Store store) {
        JsonObject account = store.object("account");
        return !account.has("image_code") || account.get("image_code").getAsInt() != 0;
    }

    Object imageCode(Call call) {
        Store store = call.store();
        JsonObject reply = new JsonObject();
        String sessKey = call.str("sessKey");
        if (sessKey == null) {
            sessKey = Store.digits(16);
        }
        reply.addProperty("sessKey", sessKey);
        if (!imageCodeOn(store)) {
            reply.addProperty("open", 0);
            reply.addProperty("captcha", "");
            return reply;
        }
        JsonObject row = store.find("captchas", "sessKey", sessKey);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("sessKey", sessKey);
            store.insert("captchas", row);
        }
        String code = Store.digits(4);
        row.addProperty("code", code);
        reply.addProperty("open", 1);
        reply.addProperty("captcha", Captcha.dataUri(code));
        return reply;
    }

    /**
     * An image code issued for the sessKey must be matched once; without one there is nothing to check.
     */
    private static void checkImageCode(Call call, boolean required) throws ApiError {
        Store store = call.store();
        JsonObject row = store.find("captchas", "sessKey", call.str("sessKey"));
        if (row == null && !(required && imageCodeOn(store))) {
            return;
        }
        if (row == null || !row.get("code").getAsString().equals(call.str("code"))) {
            throw new ApiError(ApiError.FAILED, "图片验证码错误");
        }
        store.remove("captchas", row);
    }

    Object sendSmsCode(Call call) throws ApiError {
        Store store = call.store();
        String phone = call.required("phone");
        checkImageCode(call, true);
        int type = call.integer("type", 0);
        boolean registered = store.find("users", "phone", phone) != null;
        if (type == 0 && registered) {
            throw new ApiError(ApiError.PHONE_REGISTERED, "该手机号已被注册");
        }
        if (type == 2 && !registered) {
            throw new ApiError(ApiError.PHONE_NOT_REGISTERED, "该手机号未注册，请先注册");
        }
        JsonObject row = store.find("sms_codes", "phone", phone);
        if (row != null) {
            store.remove("sms_codes", row);
        }
        row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("code", Store.digits(6));
        row.addProperty("expires_at", System.currentTimeMillis() + SMS_CODE_LIFETIME_MS);
        row.addProperty("verified", false);
        store.insert("sms_codes", row);
        return null;
    }

    private static JsonObject smsCode(Call call, String phone) throws ApiError {
        JsonObject row = call.store().find("sms_codes", "phone", phone);
        if (row == null || row.get("expires_at").getAsLong() < System.currentTimeMillis()) {
            throw new ApiError(ApiError.CODE_EXPIRED, "验证码已失效，请重新获取");
        }
        return row;
    }

    private static JsonObject matchSmsCode(Call call) throws ApiError {
        JsonObject row = smsCode(call, call.required("phone"));
        if (!row.get("code").getAsString().equals(call.str("verifyCode"))) {
            throw new ApiError(ApiError.FAILED, "验证码错误");
        }
        return row;
    }

    Object checkSmsCode(Call call) throws ApiError {
        matchSmsCode(call).addProperty("verified", true);
        return null;
    }

    Object register(Call call) throws ApiError {
        Store store = call.store();
        String username = call.required("username");
        if (store.find("users", "username", username) != null) {
            throw new ApiError(ApiError.FAILED, "用户名已存在");
        }
        String thirdType = call.str("thirdPartyType");
        String openId = call.str("openId");
        boolean third = thirdType != null && openId != null;
        if (!third) {
            call.required("password");
        }
        String password = password(call);
        String phone = call.str("phone");
        JsonObject sms = null;
        if (phone != null) {
            if (store.find("users", "phone", phone) != null) {
                throw new ApiError(ApiError.PHONE_REGISTERED, "该手机号已被注册");
            }
            sms = smsCode(call, phone);
            if (!sms.get("verified").getAsBoolean()) {
                throw new ApiError(ApiError.CODE_EXPIRED, "验证码已失效，请返回重新获取");
            }
        }
        checkImageCode(call, false);
        int id = store.nextId("users", "user_id");
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("username", username);
        user.addProperty("nickname", call.str("nickname") != null ? call.str("nickname") : username);
        user.addProperty("password", password);
        user.addProperty("phone", phone);
        user.addProperty("gender", call.integer("gender", 0));
        user.addProperty("avatar", "");
        user.addProperty("im_id", String.valueOf(id));
        user.addProperty("im_password", Store.digits(8));
        store.insert("users", user);
        if (sms != null) {
            store.remove("sms_codes", sms);
        }
        if (third) {
            JsonObject bind = new JsonObject();
            bind.addProperty("key", thirdType + ":" + openId);
            bind.addProperty("user_id", id);
            store.insert("third_accounts", bind);
        }
        return session(store, user);
    }

    /**
     * The password as typed: the app sends it in Base64 when encode is 1.
     */
    private static String password(Call call) {
        String password = call.str("password");
        if (password == null || call.integer("encode", 0) != 1) {
            return password;
        }
        return new String(Base64.getMimeDecoder().decode(password), StandardCharsets.UTF_8);
    }

    /**
     * The user whose name (or phone) and password the request gives.
     */
    private static JsonObject passwordOwner(Call call) throws ApiError {
        Store store = call.store();
        String username = call.required("username");
        JsonObject user = store.find("users", "username", username);
        if (user == null) {
            user = store.find("users", "phone", username);
        }
        String password = password(call);
        if (user == null || password == null || !password.equals(Store.text(user, "password"))) {
            throw new ApiError(ApiError.FAILED, "用户名或密码错误");
        }
        return user;
    }

    Object login(Call call) throws ApiError {
        return session(call.store(), passwordOwner(call));
    }

    Object smsLogin(Call call) throws ApiError {
        Store store = call.store();
        JsonObject sms = matchSmsCode(call);
        JsonObject user = store.find("users", "phone", call.str("phone"));
        if (user == null) {
            throw new ApiError(ApiError.PHONE_NOT_REGISTERED, "该手机号未注册，请先注册");
        }
        store.remove("sms_codes", sms);
        return session(store, user);
    }

    private static String thirdKey(Call call) throws ApiError {
        return call.required("thirdPartyType") + ":" + call.required("openId");
    }

    Object thirdLogin(Call call) throws ApiError {
        Store store = call.store();
        JsonObject bind = store.find("third_accounts", "key", thirdKey(call));
        if (bind == null) {
            JsonObject data = new JsonObject();
            data.addProperty("nickname", call.str("nickname"));
            throw new ApiError(ApiError.THIRD_NOT_BOUND, "请绑定手机号", data);
        }
        return session(store, store.find("users", "user_id", bind.get("user_id").getAsString()));
    }

    Object update(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        for (String field : PROFILE) {
            if (call.str(field) != null) {
                user.addProperty(field, call.str(field));
            }
        }
        return publicUser(user);
    }

    Object loginTip(Call call) {
        JsonObject reply = new JsonObject();
        reply.addProperty("login_tip", Store.text(call.store().object("account"), "login_tip"));
        return reply;
    }

    /**
     * The countries by the letter their names start with, in the order of the table.
     */
    Object countries(Call call) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement e : call.store().table("countries")) {
            JsonObject country = e.getAsJsonObject();
            String letter = Store.text(country, "letter") == null ? "#" : Store.text(country, "letter");
            if (!groups.containsKey(letter)) {
                JsonObject group = new JsonObject();
                group.addProperty("letter", letter);
                group.add("list", new JsonArray());
                groups.put(letter, group);
            }
            groups.get(letter).getAsJsonArray("list").add(country);
        }
        return groups.values();
    }

    Object phoneType(Call call) throws ApiError {
        String phone = Store.text(call.requireUser(), "phone");
        JsonObject reply = new JsonObject();
        reply.addProperty("phone", phone == null ? "" : phone);
        reply.addProperty("type", phone == null ? 0 : 1);
        return reply;
    }

    /**
     * The signed-in user's phone becomes the new one, whose SMS code (type 0) is given.
     */
    Object changeMobile(Call call) throws ApiError {
        JsonObject user = call.requireUser();
        JsonObject owner = call.store().find("users", "phone", call.required("phone"));
        if (owner != null && owner != user) {
            throw new ApiError(ApiError.PHONE_REGISTERED, "该手机号已被注册");
        }
        call.store().remove("sms_codes", matchSmsCode(call));
        user.addProperty("phone", call.str("phone"));
        return null;
    }

    Object findPassword(Call call) throws ApiError {
        JsonObject user = call.store().find("users", "phone", call.required("phone"));
        if (user == null) {
            throw new ApiError(ApiError.PHONE_NOT_REGISTERED, "该手机号未注册，请先注册");
        }
        call.required("password");
        call.store().remove("sms_codes", matchSmsCode(call));
        user.addProperty("password", password(call));
        return null;
    }

    /**
     * Binds the third-party account to the account whose name (or phone) and password are given,
     * else to the signed-in user.
     */
    Object bindThird(Call call) throws ApiError {
        Store store = call.store();
        String key = thirdKey(call);
        JsonObject user = call.str("username") != null ? passwordOwner(call) : call.requireUser();
        JsonObject bind = store.find("third_accounts", "key", key);
        if (bind != null && !bind.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
            throw new ApiError(ApiError.FAILED, "该账号已绑定其他用户");
        }
        if (bind == null) {
            bind = new JsonObject();
            bind.addProperty("key", key);
            bind.addProperty("user_id", user.get("user_id").getAsInt());
            store.insert("third_accounts", bind);
        }
        return null;
    }

    /**
     * Who the third-party account is bound to, before it moves to another user.
     */
    Object boundUser(Call call) throws ApiError {
        JsonObject bind = call.store().find("third_accounts", "key", thirdKey(call));
        if (bind == null) {
            throw new ApiError(ApiError.FAILED, "该账号未绑定用户");
        }
        JsonObject user = call.store().find("users", "user_id", bind.get("user_id").getAsString());
        JsonObject reply = new JsonObject();
        for (String field : new String[]{"user_id", "username", "avatar"}) {
            reply.add(field, user.get(field));
        }
        return reply;
    }

    Object unbindThird(Call call) throws ApiError {
        call.requireUser();
        JsonObject bind = call.store().find("third_accounts", "key", thirdKey(call));
        if (bind == null) {
            throw new ApiError(ApiError.FAILED, "该账号未绑定用户");
        }
        call.store().remove("third_accounts", bind);
        return null;
    }

    /**
     * The phone number a carrier's one-click token stands for.
     */
    private static String umengPhone(Store store, Call call) throws ApiError {
        JsonObject row = store.find("umeng_tokens", "token", call.required("token"));
        if (row == null) {
            throw new ApiError(ApiError.FAILED, "一键登录失败，请使用其他方式登录");
        }
        return Store.text(row, "phone");
    }

    Object umengPhone(Call call) throws ApiError {
        JsonObject reply = new JsonObject();
        reply.addProperty("phone", umengPhone(call.store(), call));
        return reply;
    }

    private static JsonObject umengOwner(Call call) throws ApiError {
        JsonObject user = call.store().find("users", "phone", umengPhone(call.store(), call));
        if (user == null) {
            throw new ApiError(ApiError.PHONE_NOT_REGISTERED, "该手机号未注册，请先注册");
        }
        return user;
    }

    Object umengLogin(Call call) throws ApiError {
        return session(call.store(), umengOwner(call));
    }

    Object umengUser(Call call) throws ApiError {
        return Store.text(umengOwner(call), "username");
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        return reply;
    }

    private static JsonObject session(Store store, JsonObject user) {
        JsonObject reply = publicUser(user);
        reply.addProperty("token", store.openSession(user.get("user_id").getAsInt()));
        return reply;
    }
}
