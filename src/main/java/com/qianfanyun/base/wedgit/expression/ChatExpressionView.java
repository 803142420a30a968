/*
 * Builds a scrollable seven-column grid of emoji cells from EmojiHelper's provider: text cells for
 * type-0 emoji first, then image cells from the provider's emoji map. Each cell's click inserts
 * that cell's text into the EditText given to setUp.
 */
package com.qianfanyun.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.util.EmojiHelper;

import java.util.Map;

/**
 * The emoji panel of an input: a grid of the app's emoji (the text emoji of type 0, then those
 * drawn from images); a tap types the emoji into the input at the cursor.
 */
public class ChatExpressionView extends FrameLayout {
    private final GridLayout grid;

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView scrollView = new ScrollView(context);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        scrollView.addView(grid);
        addView(scrollView);
    }

    public void setUp(FragmentManager fragmentManager, final EditText editText) {
        // Clearing first makes a repeated setUp rebuild the grid instead of appending to it. With
        // no provider the grid stays empty.
        grid.removeAllViews();
        if (EmojiHelper.getProvider() == null) {
            return;
        }
        for (Emojicon emojicon : EmojiHelper.getProvider().getAllByType(0)) {
            TextView cell = new TextView(getContext());
            cell.setText(emojicon.getEmojiStr());
            cell.setTextSize(24);
            cell.setGravity(Gravity.CENTER);
            add(cell, emojicon.getEmojiStr(), editText);
        }
        for (Map.Entry<String, Integer> emoji : EmojiHelper.getProvider().getEmojiMap().entrySet()) {
            ImageView icon = new ImageView(getContext());
            // The map value is the drawable resource id, and the key is the text that gets
            // inserted.
            icon.setImageResource(emoji.getValue());
            add(icon, emoji.getKey(), editText);
        }
    }

    private void add(View cell, final String text, final EditText editText) {
        // Cells are 40 dp squares, which is 120 px on a density-3 screen.
        int size = (int) (getResources().getDisplayMetrics().density * 40);
        // The inserted text also serves as the accessibility label, which gives image cells a
        // readable name.
        cell.setContentDescription(text);
        // getSelectionStart is -1 when the field has no cursor; max turns that into 0, so the
        // emoji goes at the start.
        cell.setOnClickListener(v -> editText.getText().insert(Math.max(0, editText.getSelectionStart()), text));
        grid.addView(cell, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
    }
}
