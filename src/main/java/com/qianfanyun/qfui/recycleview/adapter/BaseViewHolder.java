package com.qianfanyun.qfui.recycleview.adapter;

import android.view.View;
import android.widget.TextView;

/**
 * A view holder that finds its child views by id once and keeps them. a and b are the short
 * names some adapters use: a(id, text) sets text, a(id) gets a view, b() the row, b(id, visible)
 * shows or removes a view.
 */
public class BaseViewHolder extends com.qianfanyun.base.BaseView {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getConvertView() {
        return itemView;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public BaseViewHolder a(int id, CharSequence text) {
        return setText(id, text);
    }

    public <V extends View> V a(int id) {
        return getView(id);
    }

    public View b() {
        return getConvertView();
    }

    public BaseViewHolder b(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
