/*
 * Posts one system notification per incoming chat message. The title is the nickname extra and the
 * text is a summary picked by message type. Each id is recorded in a shared set, so
 * clearChatNotify can later cancel only these chat notifications. clearAll cancels the tracked
 * ones and then every other notification of the app.
 */
package com.qianfanyun.base.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.pelmevex.app173583.R;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.AppContextHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows one notification per chat partner for received messages; tapping one opens the app.
 */
public class ChatNotifyHelper {

    private static final String CHANNEL = "chat";
    private static final Set<Integer> shown = new HashSet<>();

    public static void notifyMessage(QfMessage message, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on. The call repeats for every message, and Android
        // keeps an existing channel with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String title = message.getStringExt("from_nickname");
        // With no nickname extra the title falls back to the app name.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.app_name);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent the notification has no tap action. Request code 0 makes every
        // notification share one pending intent, refreshed by FLAG_UPDATE_CURRENT. FLAG_IMMUTABLE
        // is required on newer Android versions.
        PendingIntent pending = intent == null ? null
                : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(summary(message))
                .setContentIntent(pending)
                .setAutoCancel(true);
        // The same getFrom value gives the same id, so a newer message replaces the older
        // notification. Two different values with equal hash codes also replace each other.
        int id = message.getFrom().hashCode();
        // shown is static and may be reached from several threads, so every access holds its lock.
        synchronized (shown) {
            shown.add(id);
        }
        manager.notify(id, builder.build());
    }

    /**
     * Type 1 shows the message text itself. Types 2 to 5 show a bracketed label for picture,
     * voice, video or location. Any other type gets a generic new-message label.
     */
    private static String summary(QfMessage message) {
        switch (message.getType()) {
            case 1:
                return message.getContent();
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[视频]";
            case 5:
                return "[位置]";
            default:
                return "[新消息]";
        }
    }

    public static void clearChatNotify() {
        NotificationManager manager = manager();
        synchronized (shown) {
            for (int id : shown) {
                manager.cancel(id);
            }
            shown.clear();
        }
    }

    public static void clearAll() {
        clearChatNotify();
        // cancelAll also removes notifications that were never put in shown.
        manager().cancelAll();
    }

    private static NotificationManager manager() {
        return (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
