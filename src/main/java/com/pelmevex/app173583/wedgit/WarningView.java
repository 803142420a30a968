/*
 * Inflates its layout into itself and starts hidden. show sets the text and colour, makes the bar
 * visible and posts hideRunnable 2000 ms later; showWarning and showMessage differ only in text
 * colour.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pelmevex.app173583.databinding.WarningViewBinding;

/**
 * A bar that shows a warning or a message for two seconds.
 */
public class WarningView extends FrameLayout {
    public WarningViewBinding binding;
    public Runnable hideRunnable = () -> setVisibility(GONE);

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WarningViewBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(GONE);
    }

    public void showWarning(String warning) {
        show(warning, Color.parseColor("#f55a4e"));
    }

    public void showMessage(String message) {
        show(message, Color.parseColor("#333333"));
    }

    public void show(String text, int color) {
        binding.warningText.setText(text);
        binding.warningText.setTextColor(color);
        setVisibility(VISIBLE);
        // Removing the pending hide first gives each call the full two seconds: shown at 0 s and
        // again at 1.5 s, the bar hides at 3.5 s, not at 2 s.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 2000);
    }
}
