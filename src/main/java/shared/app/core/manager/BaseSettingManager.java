package shared.app.core.manager;

import config.BaseSettingsListener;
import config.UserConfig;

/**
 * Hands out the base settings: the callback hears once they are loaded (or could not be).
 */
public class BaseSettingManager {
    private static final BaseSettingManager INSTANCE = new BaseSettingManager();

    public static BaseSettingManager getInstance() {
        return INSTANCE;
    }

    public void getBaseSetting(BaseSettingsListener callback) {
        UserConfig.getInstance().requestBaseSetting(callback);
    }
}
