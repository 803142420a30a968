package callback;

import config.BaseSettingsListener;

/**
 * A screen that waits for the base settings (UserConfig.fetchBaseSetting).
 */
public interface BaseSettingCallback extends BaseSettingsListener {
}
