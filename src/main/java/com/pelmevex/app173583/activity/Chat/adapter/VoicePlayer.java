package com.pelmevex.app173583.activity.Chat.adapter;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

import java.io.File;
import java.io.IOException;

/**
 * Plays the voice of a chat message: its file on the device when there is one, else its address.
 * One voice plays at a time; a click on the voice playing stops it. Playing an unread voice hides
 * its unread mark.
 */
public class VoicePlayer implements View.OnClickListener {
    private static MediaPlayer mediaPlayer;
    private static VoicePlayer playing;
    private final QfMessage message;
    private final ImageView voiceIcon;
    private final ImageView statusIcon;
    private final RecyclerView.Adapter<?> adapter;
    private boolean unread;
    private boolean autoPlay;

    public VoicePlayer(QfMessage message, ImageView voiceIcon, ImageView statusIcon, RecyclerView.Adapter<?> adapter, boolean unread) {
        this.message = message;
        this.voiceIcon = voiceIcon;
        this.statusIcon = statusIcon;
        this.adapter = adapter;
        this.unread = unread;
    }

    /** Whether the voice plays as soon as it is ready after a download (not only on a click). */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void onClick(View v) {
        play();
    }

    public void play() {
        boolean wasPlaying = playing == this;
        stop();
        if (wasPlaying) {
            return;
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        String local = content.getLocal_path();
        String source = !TextUtils.isEmpty(local) && new File(local).exists() ? local : content.getUrl();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(source);
        } catch (IOException | RuntimeException e) {
            player.release();
            return;
        }
        mediaPlayer = player;
        playing = this;
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> stop());
        player.prepareAsync();
        voiceIcon.setSelected(true);
        if (unread) {
            unread = false;
            statusIcon.setVisibility(View.INVISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private static void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playing != null) {
            playing.voiceIcon.setSelected(false);
            playing = null;
        }
    }
}
