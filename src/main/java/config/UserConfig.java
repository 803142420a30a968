/*
 * Holds the site's base settings as one JSON object, which a single shared instance fetches from
 * the server, plus a few app-wide values. requestBaseSetting runs at most one request at a time.
 * It queues every listener that asks while that request runs and notifies them all when the
 * request ends. resetUserSetting drops the loaded flag and any request in flight, so the next
 * answer comes from a new call. The typed getters read keys straight from the stored object and
 * fall back to 0 or a default until settings have loaded.
 */
package config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import callback.BaseSettingCallback;
import callback.HttpCallback;
import network.ApiClient;
import prefs.AppPreferences;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The site's base settings as the server sends them (GET init/base-setting; the data object's
 * snake_case keys are the getters' names, e.g. getRegisterMode reads "register_mode"), fetched
 * again after a login changes the user, and a few values kept on the device.
 */
public class UserConfig {
    /**
     * App-wide static values; the two lists are final, so callers change their contents rather
     * than replace them.
     */
    public static boolean agreedPrivacy;
    public static final List<String> selectedContactIds = new ArrayList<>();
    public static final List<ContactsDetailEntity> selectedContacts = new ArrayList<>();

    /**
     * Created eagerly; every caller of getInstance shares its settings, listeners and pending
     * request.
     */
    private static final UserConfig INSTANCE = new UserConfig();

    /**
     * Starts empty, so getters called before any load answer 0, an empty string or null instead of
     * failing. It is replaced only when a reply carries a non-null data object.
     */
    private JsonObject settings = new JsonObject();
    private boolean loaded;
    /**
     * The request in flight, or null. Callbacks compare their own call with it by identity, so a
     * reply to a call that resetUserSetting dropped changes nothing.
     */
    private Call<BaseEntity<JsonObject>> pending;
    /**
     * Listeners waiting for the current request; emptied each time that request ends.
     */
    private final List<BaseSettingsListener> listeners = new ArrayList<>();
    /**
     * Kept in memory only, unlike the use_x5 flag, which goes to AppPreferences.
     */
    private String currentChatUid;

    interface BaseSettingApi {
        @GET("init/base-setting")
        Call<BaseEntity<JsonObject>> getBaseSetting();
    }

    public static UserConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Tells the listener at once when the settings are here, else once the request for them ends.
     */
    public void requestBaseSetting(BaseSettingsListener listener) {
        // Already loaded: the listener hears true at once, with no queuing and no network call.
        if (loaded) {
            listener.onBaseSettingReceived(true);
            return;
        }
        listeners.add(listener);
        // A request is already running, so this listener just waits for it: three quick calls make
        // one request and three notices.
        if (pending != null) {
            return;
        }
        final Call<BaseEntity<JsonObject>> call = ApiClient.getInstance().create(BaseSettingApi.class).getBaseSetting();
        // Recorded before enqueue so that this call's callbacks can tell they belong to the
        // current request.
        pending = call;
        call.enqueue(new HttpCallback<BaseEntity<JsonObject>>() {
            @Override
            public void onSuc(BaseEntity<JsonObject> response) {
                // A stale reply, from a call dropped by resetUserSetting, must not overwrite
                // settings that may belong to another user.
                if (call != pending) {
                    return;
                }
                // A success without data still marks the settings loaded and keeps whatever object
                // was stored before.
                if (response.getData() != null) {
                    settings = response.getData();
                }
                loaded = true;
            }

            // Other return codes and failures change nothing here, so loaded stays false and
            // onAfter reports false to the listeners.
            @Override
            public void onOtherRet(BaseEntity<JsonObject> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<JsonObject>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
                if (call != pending) {
                    return;
                }
                // Cleared before notifying, so a listener that calls requestBaseSetting again, for
                // example after a failure, starts a new request instead of waiting behind the
                // finished one.
                pending = null;
                // Notifies from a copy taken before the clear. Listeners that a callback adds
                // during the loop belong to the next request and are neither notified now nor
                // lost.
                List<BaseSettingsListener> waiting = new ArrayList<>(listeners);
                listeners.clear();
                for (BaseSettingsListener l : waiting) {
                    l.onBaseSettingReceived(loaded);
                }
            }
        });
    }

    public void requestBaseSettings(BaseSettingsListener listener) {
        requestBaseSetting(listener);
    }

    /**
     * The BaseSettingCallback is passed in as a listener, so it gets the same single notice.
     */
    public void fetchBaseSetting(BaseSettingCallback callback) {
        requestBaseSetting(callback);
    }

    public boolean isBaseSettingLoaded() {
        return loaded;
    }

    public boolean isBaseSettingsLoaded() {
        return loaded;
    }

    /**
     * A new user may get other settings: the next request fetches them again, and an answer on its
     * way now is dropped.
     */
    public void resetUserSetting() {
        // Forgets the old state, so the next requestBaseSetting makes a new call even if one was
        // in flight.
        loaded = false;
        pending = null;
        // Hands the waiting listeners over to a new request. Removing the last one and requesting
        // with it puts it back and starts the call, while the rest stay queued: [a, b] becomes [a,
        // b] waiting on the new call.
        if (!listeners.isEmpty()) {
            requestBaseSetting(listeners.remove(listeners.size() - 1));
        }
    }

    public boolean isUseX5() {
        // Stored in AppPreferences under use_x5 and false until set, so it outlives restarts,
        // unlike the fetched settings.
        return AppPreferences.getInstance().getBoolean("use_x5", false);
    }

    public void setUseX5(boolean useX5) {
        AppPreferences.getInstance().putBoolean("use_x5", useX5);
    }

    public String getCurrentChatUid() {
        return currentChatUid;
    }

    public void setCurrentChatUid(String uid) {
        currentChatUid = uid;
    }

    /**
     * Integer setting: a missing key or JSON null gives 0. Gson's getAsInt also reads a numeric
     * string such as "3", and throws on text that is not a number.
     */
    private int i(String key) {
        JsonElement e = settings.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /**
     * String setting: a missing key or null gives def. A primitive gives its text (3 becomes "3"),
     * and an object or array gives its JSON, which is how start_ad and layout_setting come back as
     * JSON strings.
     */
    private String s(String key, String def) {
        JsonElement e = settings.get(key);
        return e == null || e.isJsonNull() ? def : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int getAccountHintType() {
        return i("account_hint_type");
    }

    public int getAdminDeleteEnable() {
        return i("admin_delete_enable");
    }

    public int getAuthorDeleteEnable() {
        return i("author_delete_enable");
    }

    public int getAuthorSwitch() {
        return i("author_switch");
    }

    public int getChatForbidStatus() {
        return i("chat_forbid_status");
    }

    public String getChatForbidMessage() {
        return s("chat_forbid_message", "");
    }

    public String getClearWalletUrl() {
        return s("clear_wallet_url", "");
    }

    public String getCommentHint() {
        return s("comment_hint", "");
    }

    public String getCountryCode() {
        return s("country_code", "");
    }

    public String getCountryName() {
        return s("country_name", "");
    }

    public String getCountryPrefix() {
        return s("country_prefix", "");
    }

    public int getCountryType() {
        return i("country_type");
    }

    public int getDatingHomeType() {
        return i("dating_home_type");
    }

    public int getDefaultFid() {
        return i("default_fid");
    }

    public int getForumImageLimit() {
        return i("forum_image_limit");
    }

    public int getForumTitleMode() {
        return i("forum_title_mode");
    }

    public int getForumVersion() {
        return i("forum_version");
    }

    public String getGoldName() {
        return s("gold_name", "");
    }

    public int getHideGiftSwitch() {
        return i("hide_gift_switch");
    }

    public int getHideShareTip() {
        return i("hide_share_tip");
    }

    public int getInternationalSwitch() {
        return i("international_switch");
    }

    public int getIsEnterprise() {
        return i("is_enterprise");
    }

    public int getMeetChatMode() {
        return i("meet_chat_mode");
    }

    public int getMeetMode() {
        return i("meet_mode");
    }

    public String getMobilePrefix() {
        return s("mobile_prefix", "");
    }

    public int getPhoneMode() {
        return i("phone_mode");
    }

    public String getPosterConfig() {
        return s("poster_config", "");
    }

    public int getPublishMode() {
        return i("publish_mode");
    }

    public int getRedPacketEnable() {
        return i("red_packet_enable");
    }

    public int getRedPacketSwitch() {
        return i("red_packet_switch");
    }

    public int getRegisterMode() {
        return i("register_mode");
    }

    public int getRegisterType() {
        return i("register_type");
    }

    public String getReplyBanTip() {
        return s("reply_ban_tip", "");
    }

    public int getReportEnable() {
        return i("report_enable");
    }

    public int getSearchMode() {
        return i("search_mode");
    }

    public int getSearchType() {
        return i("search_type");
    }

    public String getSearchUrl() {
        return s("search_url", "");
    }

    public int getShareStyle() {
        return i("share_style");
    }

    public String getShareWordConfig() {
        return s("share_word_config", "");
    }

    public int getShowReadStatus() {
        return i("show_read_status");
    }

    public int getStartAdInterval() {
        return i("start_ad_interval");
    }

    public int getStartAdType() {
        return i("start_ad_type");
    }

    /**
     * The start screen's ad (a module of type 500) as JSON, or null when the settings carry none.
     */
    public String getStartAd() {
        return s("start_ad", null);
    }

    /**
     * The main screen's tabs (layout_setting with its modules) as JSON, or null.
     */
    public String getLayoutSetting() {
        return s("layout_setting", null);
    }

    public int getThirdLoginBindPhoneType() {
        return i("third_login_bind_phone_type");
    }

    public int getVerifyState() {
        return i("verify_state");
    }

    /**
     * The scenes that need a verified identity (FaceAuthLimitUtil: 0 forum post, 1 reply, 2 pai
     * post), as the "face_auth_scenes" list, e.g. "[1,2]"; empty when none does.
     */
    public String getFaceAuthScenes() {
        return s("face_auth_scenes", "");
    }

    public int getMatchmakerStatus() {
        return i("matchmaker_status");
    }

    public String getChatUid() {
        return s("chat_uid", "");
    }

    public String getChatNickname() {
        return s("chat_nickname", "");
    }

    public String getChatHeadImage() {
        return s("chat_head_image", "");
    }
}
