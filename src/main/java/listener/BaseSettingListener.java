package listener;

import config.BaseSettingsListener;

/**
 * A screen that waits for the base settings (UserConfig.requestBaseSetting).
 */
public interface BaseSettingListener extends BaseSettingsListener {
}
