/*
 * A dialog fragment holding a one-line reply form for a pai post, built in code in onCreateView.
 * Callers set paiId through showReply, and replyId directly, before the dialog shows. sendReply
 * reads the trimmed text and sends paiId, replyId and the text through PaiApi.reply; on success it
 * clears the box, hands the returned entity to onReplied and closes. The send button stays
 * disabled while a request is in flight.
 */
package com.qianfanyun.base.wedgit.pai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import api.PaiApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The reply box of a pai post: an input and a send button. Sending posts the reply (to the pai, or
 * to one of its replies when replyId is set); the new reply goes to the listener and the box closes.
 */
public class PaiReplyView extends DialogFragment {
    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity replyCallBackEntity);
    }

    public int paiId;
    public int replyId;
    /**
     * Read only in onCreateView, so a change after the view exists has no effect on the shown
     * hint.
     */
    public String hint = "写评论...";
    public OnReplyListener onReplyListener;
    public EditText input;
    public Button send;

    /**
     * paiId must be set before show, because sendReply reads it when the button is tapped.
     */
    public void showReply(FragmentManager manager, int paiId) {
        this.paiId = paiId;
        show(manager, "PaiReplyView");
    }

    public void setOnReplyListener(OnReplyListener listener) {
        onReplyListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout box = new LinearLayout(inflater.getContext());
        input = new EditText(inflater.getContext());
        input.setHint(hint);
        send = new Button(inflater.getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReply();
            }
        });
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        box.addView(send);
        return box;
    }

    public void sendReply() {
        // Text that is empty or only whitespace gets a toast and sends no request.
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Blocks repeated taps from sending the same reply twice; onAfter turns the button back
        // on.
        send.setEnabled(false);
        ApiClient.getInstance().create(PaiApi.class).reply(paiId, replyId, content)
                .enqueue(new HttpCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                        // The box is cleared before the listener is told and the dialog closes.
                        input.setText("");
                        onReplied(response.getData());
                        // The response can arrive after the host has saved its state, where a
                        // plain dismiss would throw.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                        Toast.makeText(send.getContext(), "回复失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        send.setEnabled(true);
                    }
                });
    }

    /** Tells the listener of the new reply. */
    public void onReplied(PaiReplyCallBackEntity reply) {
        // Without a listener the reply is still posted and the dialog still closes.
        if (onReplyListener != null) {
            onReplyListener.onReply(reply);
        }
    }
}
