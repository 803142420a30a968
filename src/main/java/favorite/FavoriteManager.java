package favorite;

import android.content.Context;

import media.DefaultFavoriteManager;

/**
 * Reports collects, likes and page views to a media statistics service. The default
 * implementation, used until another is installed, reports nowhere.
 */
public abstract class FavoriteManager {
    private static FavoriteManager instance = new DefaultFavoriteManager();

    public static FavoriteManager getInstance() {
        return instance;
    }

    public abstract void init(Context context, String appId, String area, String versionName, String channel,
                              String sign);

    public abstract void setUserId(String userId);

    /**
     * A collect (true) or un-collect of content of the given type.
     */
    public abstract void saveCollect(String uid, String contentId, String title, String type, boolean collect);

    /**
     * A like (action 1) or an unlike (action 2).
     */
    public abstract void update(String uid, String contentId, String content, int action, String type);

    public abstract void reportBrowse(String uid, String contentId, String title, String url, String state,
                                      String sourceType, int stayTime, String type, String time, String extra1,
                                      String extra2);
}
