/*
 * Holds the inputs of a post's comment screen, given to the constructor or set afterwards, and
 * show() turns them into a page by opening replyUrl in the app's web view through JumpHelper.
 */
package com.pelmevex.app173583.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app173583.util.JumpHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The comments of a post given as a web page (replyUrl), opened in the app's web view.
 */
public class JsCommentListView {
    public Context context;
    public FragmentManager fragmentManager;
    public int replyNum;
    public int targetId;
    public String fromPage;
    public String replyUrl;
    public int forumId;
    /**
     * A Kotlin function type, so a Java lambda assigned here has to return Unit.INSTANCE.
     */
    public Function0<Unit> onReplySuccessListener;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String fromPage, String replyUrl) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.fromPage = fromPage;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplySuccessListener(Function0<Unit> onReplySuccessListener) {
        this.onReplySuccessListener = onReplySuccessListener;
    }

    public void show() {
        // Opens replyUrl as it stands, with false as the third argument; each call opens the page
        // again.
        JumpHelper.openWebView(context, replyUrl, false);
    }
}
