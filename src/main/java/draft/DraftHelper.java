package draft;

import android.content.ContentValues;

import database.DbManager;

/**
 * Forum drafts kept in the main database on the device.
 */
public class DraftHelper {

    /**
     * Saves a draft and returns its id. A draftId above 0 replaces the draft with that id; any
     * other value adds a new one.
     */
    public static long insertDraft(Long draftId, int targetId, String uid, String title, String content, int state,
                                   String fid, String forumName, int publishType, String coverUrl,
                                   String publishJson, int type) {
        ContentValues values = new ContentValues();
        if (draftId != null && draftId > 0) {
            values.put("draft_id", draftId);
        }
        values.put("target_id", targetId);
        values.put("uid", uid);
        values.put("title", title);
        values.put("content", content);
        values.put("state", state);
        values.put("fid", fid);
        values.put("forum_name", forumName);
        values.put("publish_type", publishType);
        values.put("cover_url", coverUrl);
        values.put("publish_json", publishJson);
        values.put("type", type);
        values.put("time", System.currentTimeMillis());
        return DbManager.getMainDb().getWritableDatabase().replace("draft", null, values);
    }

    public static void deleteDraft(Long draftId) {
        DbManager.getMainDb().getWritableDatabase().delete("draft", "draft_id = ?",
                new String[]{String.valueOf(draftId)});
    }
}
