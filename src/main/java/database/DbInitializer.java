package database;

import android.content.Context;

public class DbInitializer {

    /**
     * Opens the main and the legacy database; later calls keep the ones already open.
     */
    public static synchronized void init(Context context) {
        if (DbManager.mainDb == null) {
            DbManager.mainDb = new DbManager.Store(context.getApplicationContext(), "app_main.db");
            DbManager.legacyDb = new DbManager.Store(context.getApplicationContext(), "app_legacy.db");
        }
    }
}
