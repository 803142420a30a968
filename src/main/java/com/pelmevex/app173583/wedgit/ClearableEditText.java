/*
 * An EditText that puts a half-size system clear icon in its end slot whenever it has text. The
 * text watcher keeps the icon in step with each edit. The touch handler treats a lift near the
 * right edge as a tap on the icon, empties the field and calls the listener.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An edit text with a clear button at its end while it holds text; tapping the button empties it
 * and tells the listener.
 */
public class ClearableEditText extends AppCompatEditText {
    public OnClickClearListener onClickClearListener;
    public Drawable clearDrawable;

    public interface OnClickClearListener {
        void onClick();
    }

    public ClearableEditText(Context context) {
        // Chains to the two-argument constructor so both paths build the icon and the watcher.
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        // The icon is drawn at half its intrinsic size; setCompoundDrawablesRelative uses these
        // bounds as set.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth() / 2, clearDrawable.getIntrinsicHeight() / 2);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Text that the attributes may have set was applied before the watcher was added, so the
        // icon state is set once here.
        updateClearButton();
    }

    public void setOnClickClearListener(OnClickClearListener onClickClearListener) {
        this.onClickClearListener = onClickClearListener;
    }

    public void updateClearButton() {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The relative slots run start, top, end, bottom; only the end one is replaced, and the
        // other three are kept.
        setCompoundDrawablesRelative(drawables[0], drawables[1], length() > 0 ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap zone is the icon's width inside the right padding. Example: a width of 600,
        // padding 20 and an icon 48 wide make any x above 532 count.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            // Emptying the text fires onTextChanged, which removes the icon again.
            setText("");
            if (onClickClearListener != null) {
                onClickClearListener.onClick();
            }
            // The event is consumed, so the default EditText touch handling does not see this
            // lift.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
