/*
 * Reads and writes typed values in the private "app_preferences" SharedPreferences file, which is
 * looked up again from the application context on each call. Writes use apply, which changes the
 * values in memory at once and saves them to disk in the background, so a read right after a put
 * sees the new value.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.wangjing.utilslibrary.AppContextHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's key-value settings on the device, in one SharedPreferences file.
 */
public class AppPreferences {
    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getAppContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public HashSet<String> getStringSet(String key, HashSet<String> defValue) {
        Set<String> value = prefs().getStringSet(key, null);
        // A stored set is copied into a new HashSet, so changes the caller makes don't reach the
        // set SharedPreferences holds. A missing key returns the defValue object itself, not a
        // copy.
        return value == null ? defValue : new HashSet<>(value);
    }
}
