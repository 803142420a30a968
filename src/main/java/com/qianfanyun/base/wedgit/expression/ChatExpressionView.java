package com.qianfanyun.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.util.EmojiHelper;

import java.util.Map;

/** The emoji panel of an input: a grid of the app's emojis; a tap types the emoji's name into the input. */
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
        grid.removeAllViews();
        if (EmojiHelper.getProvider() == null) {
            return;
        }
        int size = (int) (getResources().getDisplayMetrics().density * 40);
        for (final Map.Entry<String, Integer> emoji : EmojiHelper.getProvider().getEmojiMap().entrySet()) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(emoji.getValue());
            icon.setContentDescription(emoji.getKey());
            icon.setOnClickListener(v -> editText.getText().insert(Math.max(0, editText.getSelectionStart()), emoji.getKey()));
            grid.addView(icon, new GridLayout.LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
        }
    }
}
