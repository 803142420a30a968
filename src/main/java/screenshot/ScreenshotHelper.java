/*
 * Detects screenshots by watching the MediaStore image table. startListen records the start time
 * and registers an observer on the main looper. Each change runs a query for the newest picture
 * added since then. When that picture's path contains "screenshot" in any letter case and differs
 * from the last one reported, it goes to the callback. One instance per process keeps the
 * application context, and stopListen unregisters the observer.
 */
package screenshot;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the picture store while listening and tells the callback the path of each new picture
 * whose path names it a screenshot.
 */
public class ScreenshotHelper {
    private static ScreenshotHelper instance;

    private final Context context;
    private Callback callback;
    /**
     * The last path reported, so repeated change notices for the same picture give only one
     * callback.
     */
    private String lastPath;
    /**
     * DATE_ADDED counts seconds, so the start time is kept in seconds to compare with it.
     */
    private long startSeconds;
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            check();
        }
    };

    public interface Callback {
        void onScreenshot(String path);
    }

    private ScreenshotHelper(Context context) {
        // Keeping the application context lets the single instance outlive the screen that first
        // asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenshotHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenshotHelper(context);
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void startListen() {
        startSeconds = System.currentTimeMillis() / 1000;
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    private void check() {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Images.Media.DATA};
        // Newest first, limited to pictures added at or after startListen. Only the top row is
        // checked.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, MediaStore.Images.Media.DATE_ADDED + " >= ?",
                new String[]{String.valueOf(startSeconds)}, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            // The match ignores letter case, so /Pictures/Screenshots/Screenshot_1.png matches,
            // and a path equal to lastPath is skipped.
            if (path != null && path.toLowerCase().contains("screenshot") && !path.equals(lastPath)) {
                lastPath = path;
                if (callback != null) {
                    callback.onScreenshot(path);
                }
            }
        } catch (RuntimeException e) {
            // no access to the picture store: nothing to report
        }
    }
}
