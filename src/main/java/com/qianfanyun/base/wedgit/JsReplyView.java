package com.qianfanyun.base.wedgit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

/**
 * Shell of the reply box a web page configures (ReplyConfig): it opens an input titled and hinted
 * as configured; sending belongs to the page's reply service, which the listener then tells of the
 * new reply.
 */
public class JsReplyView extends DialogFragment {
    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity replyCallBackEntity);
    }

    public ReplyConfig replyConfig;
    public OnReplyListener onReplyListener;

    public void show(FragmentManager manager, ReplyConfig config, WebView webView, boolean fromPai, int type,
                     int forumId, int targetId, String replyId, String toUid, String quoteId, String content, Object extra) {
        this.replyConfig = config;
        show(manager, "JsReplyView");
    }

    public void setOnReplyListener(OnReplyListener listener) {
        onReplyListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText input = new EditText(inflater.getContext());
        if (replyConfig != null) {
            input.setHint(replyConfig.contentPlaceholder);
        }
        return input;
    }
}
