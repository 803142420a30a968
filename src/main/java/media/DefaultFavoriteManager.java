/*
 * Gives FavoriteManager a subclass whose methods all have empty bodies, so setup, user, collect,
 * update and browse calls return at once without effect.
 */
package media;

import android.content.Context;

import favorite.FavoriteManager;

/**
 * The FavoriteManager used when no media statistics service is set up: every report is dropped.
 */
public class DefaultFavoriteManager extends FavoriteManager {

    /**
     * No setup value is kept, so the other methods don't depend on init having run.
     */
    @Override
    public void init(Context context, String appId, String area, String versionName, String channel, String sign) {
    }

    @Override
    public void setUserId(String userId) {
    }

    @Override
    public void saveCollect(String uid, String contentId, String title, String type, boolean collect) {
    }

    @Override
    public void update(String uid, String contentId, String content, int action, String type) {
    }

    /**
     * All eleven browse fields, stayTime included, are ignored.
     */
    @Override
    public void reportBrowse(String uid, String contentId, String title, String url, String state, String sourceType,
                             int stayTime, String type, String time, String extra1, String extra2) {
    }
}
