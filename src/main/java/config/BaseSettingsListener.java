package config;

/**
 * Told whether the base settings could be had, once UserConfig has asked for them.
 */
public interface BaseSettingsListener {
    void onBaseSettingReceived(boolean success);
}
