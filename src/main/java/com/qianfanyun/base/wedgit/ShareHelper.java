/*
 * Sends a post to other apps through the Android share chooser: share builds a plain-text
 * ACTION_SEND intent from the ShareEntity and starts the chooser from the stored context.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

/**
 * Shares a post through the system share sheet: its title, text and link. urlType tells a pai
 * post (2) from a retweeted forum thread (1).
 */
public class ShareHelper {
    public final Context context;
    public final int urlType;

    public ShareHelper(Context context, int urlType) {
        this.context = context;
        this.urlType = urlType;
    }

    public void share(ShareEntity shareEntity, LocalShareEntity localShareEntity, PaiNewDetailEntity detail,
                      PaiNewDetailEntity.Retweet retweet) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, shareEntity.getTitle());
        // The text puts title, content and link on separate lines, so title T, content C and link
        // L become T, C and L one under another. The title also fills the subject and the chooser
        // heading.
        send.putExtra(Intent.EXTRA_TEXT, shareEntity.getTitle() + "\n" + shareEntity.getContent() + "\n" + shareEntity.getLink());
        Intent chooser = Intent.createChooser(send, shareEntity.getTitle());
        // NEW_TASK lets startActivity work when the stored context is not an Activity, such as the
        // application context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
