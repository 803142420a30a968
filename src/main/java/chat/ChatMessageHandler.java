/*
 * Shows the server's text about a sent message as a short toast over whichever activity is on top.
 */
package chat;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Shows what the server answered about a sent message (for example why it was not delivered).
 */
public class ChatMessageHandler {
    public static final ChatMessageHandler instance = new ChatMessageHandler();

    private ChatMessageHandler() {
    }

    public void handleResult(QfMessage message, final String text) {
        final Activity activity = AppContextHolder.getTopActivity();
        // With no activity on top, or with null or empty text, nothing is shown; the message
        // argument itself is never read.
        if (activity == null || TextUtils.isEmpty(text)) {
            return;
        }
        // runOnUiThread makes the toast on the main thread, whichever thread handleResult is
        // called from.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
