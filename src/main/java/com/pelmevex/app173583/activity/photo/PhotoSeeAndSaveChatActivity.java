/*
 * Shows chat photos full screen, one per page. navToActivity puts a copy of the list, the start
 * position and a from-chat flag into the intent. init reads the list and position back and hands
 * the list, with a ChatHandler, to the page adapter. The handler is how a page closes the screen:
 * it holds the activity only weakly, so a message that arrives after the activity is gone does
 * nothing.
 */
package com.pelmevex.app173583.activity.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.os.Message;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The big photos of a chat (extra "photo_list", from "position"), one page each through
 * PhotoSeeAndSaveChatAdapter; a tap closes it.
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    /** Sent by the photo pages when the photo or the space around it is tapped: the viewer closes. */
    public static final int MSG_TAP = 1203;

    @Override
    @SuppressWarnings("unchecked")
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        // A missing extra becomes an empty list, so the adapter never gets null.
        List<PhotoPreviewEntity> photos = (List<PhotoPreviewEntity>) getIntent().getSerializableExtra("photo_list");
        ViewPager pager = findViewById(R.id.vp_chat_photo);
        pager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photos == null ? new ArrayList<>() : photos,
                new ChatHandler(this)));
        // With no "position" extra the pager starts on the first page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    public static void navToActivity(Context context, List<PhotoPreviewEntity> photos, int position, boolean fromChat) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        // The photos are copied into an ArrayList because a List is not Serializable, but an
        // ArrayList is.
        intent.putExtra("photo_list", (Serializable) new ArrayList<>(photos));
        intent.putExtra("position", position);
        intent.putExtra("from_chat", fromChat);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class ChatHandler extends Handler {
        /**
         * Held weakly so that a queued message does not keep a finished activity in memory.
         */
        private final WeakReference<Activity> activity;

        public ChatHandler(Activity activity) {
            // Bound to the main looper, so finish runs on the UI thread whichever thread created
            // the handler.
            super(Looper.getMainLooper());
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity target = activity.get();
            if (msg.what == MSG_TAP && target != null) {
                target.finish();
            }
        }
    }
}
