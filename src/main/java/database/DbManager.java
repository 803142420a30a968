/*
 * Keeps two SQLite files behind static fields that DbInitializer fills, each opened through a
 * Store helper with the same schema. Store saves text-and-image blocks as one JSON text per row.
 * It reads them back in insertion order, writes a list of them in a single transaction and clears
 * them in bulk.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.wangjing.dbhelper.model.AddImgTextEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's two on-device databases: the main one, and the legacy one whose rows are moved into
 * the main one at start. Both exist once DbInitializer.init has run.
 */
public class DbManager {
    /**
     * Null until DbInitializer.init runs, so the getters return null before that.
     */
    static Store mainDb;
    static Store legacyDb;

    public static Store getMainDb() {
        return mainDb;
    }

    public static Store getLegacyDb() {
        return legacyDb;
    }

    /**
     * One database file: the stored text-and-image blocks (kept as JSON) and the forum drafts.
     */
    public static class Store extends SQLiteOpenHelper {
        private static final String BLOCKS = "add_img_text";

        Store(Context context, String name) {
            // Schema version 1. SQLiteOpenHelper runs onCreate the first time the file is opened
            // for reading or writing, not in this constructor.
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + BLOCKS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT)");
            db.execSQL("CREATE TABLE draft (draft_id INTEGER PRIMARY KEY AUTOINCREMENT, target_id INTEGER,"
                    + " uid TEXT, title TEXT, content TEXT, state INTEGER, fid TEXT, forum_name TEXT,"
                    + " publish_type INTEGER, cover_url TEXT, publish_json TEXT, type INTEGER, time INTEGER)");
        }

        /**
         * Called only when the version passed to super rises above a file's stored version; with 1
         * there, it has nothing to do.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public List<AddImgTextEntity> queryAll() {
            List<AddImgTextEntity> list = new ArrayList<>();
            // Sorted by id, which AUTOINCREMENT raises on each insert, so blocks return in the
            // order they were stored. An empty table gives an empty list, and try-with-resources
            // closes the cursor.
            try (Cursor cursor = getReadableDatabase().query(BLOCKS, new String[]{"json"}, null, null, null, null, "id")) {
                while (cursor.moveToNext()) {
                    list.add(JSON.parseObject(cursor.getString(0), AddImgTextEntity.class));
                }
            }
            return list;
        }

        public void insertAll(List<AddImgTextEntity> list) {
            SQLiteDatabase db = getWritableDatabase();
            // One transaction for the whole list: if an exception ends the loop early,
            // endTransaction without setTransactionSuccessful rolls every row back.
            db.beginTransaction();
            try {
                for (AddImgTextEntity entity : list) {
                    ContentValues values = new ContentValues();
                    values.put("json", JSON.toJSONString(entity));
                    db.insert(BLOCKS, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        public void clearAll() {
            // Deletes every block row but leaves the draft table. AUTOINCREMENT gives new rows ids
            // above the deleted ones.
            getWritableDatabase().delete(BLOCKS, null, null);
        }
    }
}
