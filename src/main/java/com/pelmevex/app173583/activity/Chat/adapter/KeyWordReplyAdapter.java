/*
 * Shows each keyword reply as a text row and passes the tapped keyword's text to an optional
 * listener; the row text and the text passed on are the same getText value.
 */
package com.pelmevex.app173583.activity.Chat.adapter;

import android.content.Context;

import com.pelmevex.app173583.activity.adapter.TextRowAdapter;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

/** The keywords a service account offers as automatic replies; a tap hands the keyword on. */
public class KeyWordReplyAdapter extends TextRowAdapter<KeyWordReplyEntity> {
    public interface OnKeywordClickListener {
        void onClick(String text);
    }

    private OnKeywordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        super(context);
    }

    /**
     * Can be replaced at any time, and null turns taps off.
     */
    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected CharSequence text(KeyWordReplyEntity item) {
        return item.getText();
    }

    @Override
    protected void onRowClick(KeyWordReplyEntity item) {
        // Until setOnKeywordClickListener is called, taps are ignored.
        if (listener != null) {
            listener.onClick(item.getText());
        }
    }
}
