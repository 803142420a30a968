/*
 * Opens a VideoCommentView reply box for a post through show() and forwards each successful reply,
 * as a PaiReplyCallBackEntity, to the listener set beforehand.
 */
package com.pelmevex.app173583.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import kotlin.Unit;

/**
 * The comments of a video post: opens the reply box for the post and tells the listener of each
 * reply sent.
 */
public class VideoCommentListView {
    /**
     * May stay null; replies are then still sent, but no listener is told.
     */
    public OnReplyListener onReplyListener;

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity replyCallBackEntity);
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    public void show(Context context, FragmentManager manager, int targetId, int replyNum, int sourceType, String content,
                     int anonymousType, String replyTo, CommonUserEntity author) {
        VideoCommentView commentView = new VideoCommentView();
        // The callback reads onReplyListener when a reply arrives, not when show runs, so a
        // listener set later still gets the reply.
        commentView.setOnReplySuccess(reply -> {
            if (onReplyListener != null) {
                onReplyListener.onReply(reply);
            }
            // The Kotlin callback type needs a Unit result.
            return Unit.INSTANCE;
        });
        commentView.show(manager, targetId, 0, replyTo, content, false, anonymousType);
    }
}
