/*
 * Opens a screen with a text field preset to a song address and a done button. The caller's
 * callback sits in a static field because it cannot travel in the Intent. Pressing done wraps the
 * trimmed text in a SongEntity, hands it to that callback if one is set, and closes the screen.
 */
package com.pelmevex.app173583.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.SongEntity;

/**
 * Chooses the music of a post by its address; "完成" hands the song to the callback.
 */
public class ChooseMusicActivity extends BaseActivity {
    /**
     * Holds the callback of the most recent navToActivity call; nothing in this class clears it.
     */
    public static IBack callBack;

    public static class Instance {
        public static void navToActivity(Context context, boolean isMusic, PublishForumPageData.Music music, Position position, IBack callBack) {
            ChooseMusicActivity.callBack = callBack;
            // When isMusic is false the field starts empty; when it is true, music must not be
            // null, since its url is read.
            context.startActivity(new Intent(context, ChooseMusicActivity.class).putExtra("url", isMusic ? music.url : ""));
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText urlView = new EditText(this);
        urlView.setHint("音乐地址");
        urlView.setText(getIntent().getStringExtra("url"));
        TextView doneView = new TextView(this);
        doneView.setText("完成");
        doneView.setPadding(32, 32, 32, 32);
        doneView.setOnClickListener(v -> {
            if (callBack != null) {
                SongEntity song = new SongEntity();
                // An empty or blank field still yields a song, whose address is the empty string.
                song.setFileUrl(urlView.getText().toString().trim());
                callBack.invoke(song);
            }
            // The screen closes even when no callback is set.
            finish();
        });
        root.addView(urlView);
        root.addView(doneView);
        setContentView(root);
    }
}
