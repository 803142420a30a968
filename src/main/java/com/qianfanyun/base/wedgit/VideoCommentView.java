package com.qianfanyun.base.wedgit;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.pai.PaiReplyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The comment box of a video post: the pai reply box, addressed to the named author (or to a reply
 * when replyId is set); the new reply goes to onReplySuccess.
 */
public class VideoCommentView extends PaiReplyView {
    public int targetId;
    public String replyTo;
    public Function1<PaiReplyCallBackEntity, Unit> onReplySuccess;

    public void show(FragmentManager manager, int targetId, int replyId, String replyTo, String content,
                     boolean update, int anonymousType) {
        this.targetId = targetId;
        this.paiId = targetId;
        this.replyId = replyId;
        this.replyTo = replyTo;
        this.hint = "回复 " + replyTo;
        show(manager, "VideoCommentView");
    }

    public void setOnReplySuccess(Function1<PaiReplyCallBackEntity, Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    @Override
    public void onReplied(PaiReplyCallBackEntity reply) {
        super.onReplied(reply);
        if (onReplySuccess != null) {
            onReplySuccess.invoke(reply);
        }
    }
}
