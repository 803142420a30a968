/*
 * Stores IM messages in a single SQLite table keyed by owner and message id, so each logged-in IM
 * id sees only its own rows. Every method reaches the database through db(), which builds the open
 * helper lazily and builds it again when the application context changes. Each call scopes its
 * rows to getCurrentUid(), read at the time of that call. save fills the conversation_id column
 * through conversationId, and count later filters on that column.
 */
package imstore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The IM message store: one SQLite table of messages, kept per owner (the logged-in IM id).
 * Values always travel as query parameters.
 */
public class MessageStore {
    public static final MessageStore INSTANCE = new MessageStore();

    /**
     * Built by db() on first use and replaced whenever the application context differs from
     * context; only read or written under db()'s lock.
     */
    private SQLiteOpenHelper helper;

    private MessageStore() {
    }

    /**
     * The application context the helper was built with, compared by reference to decide whether a
     * new helper is needed.
     */
    private Context context;

    /**
     * Synchronized so that two threads cannot build two helpers at once; getWritableDatabase opens
     * the qfim.db file, creating its table on first use.
     */
    private synchronized SQLiteDatabase db() {
        Context current = AppContextHolder.getContext().getApplicationContext();
        if (helper == null || context != current) {
            context = current;
            helper = new SQLiteOpenHelper(context, "qfim.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // The primary key (owner, id) lets two owners store a message with the same
                    // id, and it limits save's CONFLICT_REPLACE to rows of one owner.
                    db.execSQL("CREATE TABLE message (id TEXT NOT NULL, owner TEXT NOT NULL, conversation_id TEXT,"
                            + " chat_type INTEGER, from_id TEXT, to_id TEXT, type INTEGER, send_status INTEGER,"
                            + " status INTEGER, send_time INTEGER, content TEXT, ext TEXT, direct INTEGER,"
                            + " PRIMARY KEY (owner, id))");
                }

                // Left empty: version 1 is the only schema this helper declares.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /**
     * The IM id whose messages are stored and shown, "" when nobody is logged in.
     */
    public String getCurrentUid() {
        return QfImClient.instance.getImId();
    }

    /**
     * The conversation a message belongs to: the group for a group chat, else the other user's user
     * id (a sent message goes to it, a received one names it in from_uid beside the sender's IM id).
     */
    public static String conversationId(QfMessage message) {
        // Example: a received single chat (chat_type not 2, direct not 1) whose from_uid is "u7"
        // gives "u7"; with an empty from_uid it falls back to getFrom().
        if (message.getChat_type() == 2 || message.getDirect() == 1) {
            return message.getTo();
        }
        String uid = message.getStringExt("from_uid");
        return uid.isEmpty() ? message.getFrom() : uid;
    }

    /**
     * Inserts the message, or replaces the stored one with the same id.
     */
    public void save(QfMessage message) {
        ContentValues values = new ContentValues();
        values.put("id", message.getId());
        // The owner is read when save runs, so after an account switch the message is filed under
        // the id that is current at that moment.
        values.put("owner", getCurrentUid());
        values.put("conversation_id", conversationId(message));
        values.put("chat_type", message.getChat_type());
        values.put("from_id", message.getFrom());
        values.put("to_id", message.getTo());
        values.put("type", message.getType());
        values.put("send_status", message.getSend_status());
        values.put("status", message.getStatus());
        values.put("send_time", message.getSend_time());
        values.put("content", message.getContent());
        values.put("ext", message.getExt());
        values.put("direct", message.getDirect());
        // CONFLICT_REPLACE removes the row with the same owner and id and inserts this one, so
        // every column is overwritten.
        db().insertWithOnConflict("message", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Runs the same upsert as save, so updating a message that was never stored inserts it.
     */
    public void update(QfMessage message) {
        save(message);
    }

    public void deleteMessage(QfMessage message) {
        // Matches only the current owner's row; an id that is not stored changes nothing.
        db().delete("message", "owner = ? AND id = ?", new String[]{getCurrentUid(), message.getId()});
    }

    /**
     * The current owner's messages, oldest first.
     */
    public List<QfMessage> loadAll() {
        List<QfMessage> result = new ArrayList<>();
        // A null column list fetches every column; rows with equal send_time come back in whatever
        // order SQLite returns them.
        Cursor cursor = db().query("message", null, "owner = ?", new String[]{getCurrentUid()},
                null, null, "send_time ASC");
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so
                // these names must match the ones in onCreate.
                result.add(new QfMessage(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("chat_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("from_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("to_id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("send_status")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("status")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("send_time")),
                        cursor.getString(cursor.getColumnIndexOrThrow("content")),
                        cursor.getString(cursor.getColumnIndexOrThrow("ext")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("direct"))));
            }
        } finally {
            // Closed in finally, so an exception while reading rows does not leave the cursor
            // open.
            cursor.close();
        }
        return result;
    }

    public int count(String conversationId) {
        // queryNumEntries returns a long, which is narrowed to int here; the id passed in must be
        // built the way conversationId(QfMessage) builds it, or no rows match.
        return (int) DatabaseUtils.queryNumEntries(db(), "message", "owner = ? AND conversation_id = ?",
                new String[]{getCurrentUid(), conversationId});
    }

    /**
     * Deletes every message of the current owner.
     */
    public void clear() {
        // Rows that belong to other owners stay in the table.
        db().delete("message", "owner = ?", new String[]{getCurrentUid()});
    }
}
