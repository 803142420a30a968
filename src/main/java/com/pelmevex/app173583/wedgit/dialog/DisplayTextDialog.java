/*
 * A DialogFragment that shows one text in a scrollable, selectable TextView, where a tap on the
 * text or on the scroll area closes it. Callers set content before showing it. onSaveInstanceState
 * writes content to the Bundle under KEY_CONTENT, and onCreateView reads it back when the field is
 * null.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Shows a whole text (for example a quoted message) that a tap closes.
 */
public class DisplayTextDialog extends DialogFragment {
    private static final String KEY_CONTENT = "content";

    public String content;

    public void setContent(String content) {
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The saved value is used only when the field is null, so a content set again after
        // recreation takes priority.
        if (content == null && savedInstanceState != null) {
            content = savedInstanceState.getString(KEY_CONTENT);
        }
        ScrollView scrollView = new ScrollView(inflater.getContext());
        TextView textView = new TextView(inflater.getContext());
        textView.setPadding(48, 48, 48, 48);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(18);
        textView.setText(content);
        textView.setTextIsSelectable(true);
        scrollView.addView(textView);
        scrollView.setOnClickListener(v -> dismiss());
        // The text view covers the scroll view and receives its taps, so it needs its own dismiss
        // listener.
        textView.setOnClickListener(v -> dismiss());
        return scrollView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // A recreated fragment starts with content null; storing it here lets onCreateView restore
        // the text.
        outState.putString(KEY_CONTENT, content);
    }
}
