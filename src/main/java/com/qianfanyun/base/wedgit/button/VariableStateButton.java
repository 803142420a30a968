/*
 * Draws centred text on a rounded solid-colour background, and halves the background's opacity
 * while the button is disabled or pressed.
 */
package com.qianfanyun.base.wedgit.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A rounded button in one colour, drawn lighter while disabled or pressed. */
public class VariableStateButton extends AppCompatTextView {
    private int bgColor;

    public VariableStateButton(Context context) {
        this(context, null);
    }

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setBgColor(int color) {
        bgColor = color;
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The 4 dp radius is converted to pixels, so on a density-3 screen it is 12 px.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        setBackground(background);
        // Runs drawableStateChanged now, so the new background gets the right alpha at once.
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // While bgColor is 0, as before any setBgColor call, the background's alpha is left alone.
        if (getBackground() instanceof GradientDrawable && bgColor != 0) {
            getBackground().setAlpha(isEnabled() && !isPressed() ? 255 : 128);
        }
    }
}
