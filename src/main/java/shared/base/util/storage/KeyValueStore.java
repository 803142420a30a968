package shared.base.util.storage;

import prefs.AppPreferences;

/**
 * Small values kept across runs of the app: the app's preferences under the name the news feed's
 * token loader uses.
 */
public class KeyValueStore extends AppPreferences {
    private static final KeyValueStore INSTANCE = new KeyValueStore();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }
}
