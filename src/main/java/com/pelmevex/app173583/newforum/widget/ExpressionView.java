/*
 * An emoji picker built in code: a scrollable grid of COLUMNS columns. initView fills it from
 * DisplayRules.getAllByType(0), and each cell passes its emoji to the callback.
 */
package com.pelmevex.app173583.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;

import callback.MapAddressCallback;

/**
 * The emoji panel under the publish editor: a grid of emojis; tapping one hands it to the
 * callback.
 */
public class ExpressionView extends ScrollView {
    public static final int COLUMNS = 8;
    public GridLayout gridLayout;

    public ExpressionView(Context context) {
        this(context, null);
    }

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The grid is the ScrollView's single child, so it scrolls when the emojis exceed the
        // view's height.
        gridLayout = new GridLayout(context);
        gridLayout.setColumnCount(COLUMNS);
        addView(gridLayout);
    }

    public void initView(FragmentManager fragmentManager, final MapAddressCallback<Emojicon> callback) {
        // Clearing first lets initView run again without duplicating cells.
        gridLayout.removeAllViews();
        for (final Emojicon emojicon : DisplayRules.getAllByType(0)) {
            TextView emojiView = new TextView(getContext());
            emojiView.setText(emojicon.getEmojiStr());
            emojiView.setTextSize(24);
            emojiView.setGravity(Gravity.CENTER);
            emojiView.setPadding(12, 12, 12, 12);
            emojiView.setOnClickListener(v -> callback.getData(emojicon));
            gridLayout.addView(emojiView);
        }
    }
}
