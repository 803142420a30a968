/*
 * Highlights a TextView's text with a background-colour span and reports the selection through an
 * optional listener. The Builder collects a colour and the select-all flag, and build creates the
 * item, whose constructor takes over the view's long click. select adds the span and
 * hideSelectView removes it. The current span is kept in selection, which is non-null exactly
 * while a highlight is shown.
 */
package com.qianfanyun.base.wedgit.freecopy;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Text selection on a TextView: a long press selects the whole text (shown in the selected colour),
 * tells the listener (onLongClick, onTextSelected, with select-all onSelectAllShowCustomPop, then
 * onShowCustomPop); hideSelectView clears it (then onDismiss, onReset).
 */
public class FreeCopyItem extends FreeCopyHelper {
    public interface OnSelectListener {
        void onClick(View view, String text);

        void onClickUrl(String url);

        void onDismiss();

        void onDismissCustomPop();

        void onLongClick(View view, FreeCopyItem item);

        void onReset();

        void onScrolling();

        void onSelectAllShowCustomPop();

        void onShowCustomPop();

        void onTextSelected(String text);
    }

    /**
     * The only way to create an item, since the constructor is private.
     */
    public static class Builder {
        private final TextView textView;
        /**
         * Default highlight colour, used when setSelectedColor is not called.
         */
        private int selectedColor = 0x6633b5e5;
        private boolean selectAll;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setCursorSize(float size) {
            return this;
        }

        public Builder setUnselectedColor(int color) {
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
            return this;
        }

        public Builder setScrollShow(boolean show) {
            return this;
        }

        public Builder setMagnifierShow(boolean show) {
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            return this;
        }

        public Builder setPopSpanCount(int count) {
            return this;
        }

        public FreeCopyItem build() {
            return new FreeCopyItem(textView, selectedColor, selectAll);
        }
    }

    private final TextView textView;
    private final int selectedColor;
    private final boolean selectAll;
    private OnSelectListener listener;
    private BackgroundColorSpan selection;

    private FreeCopyItem(TextView textView, int selectedColor, boolean selectAll) {
        this.textView = textView;
        this.selectedColor = selectedColor;
        this.selectAll = selectAll;
        // Replaces any long-click listener already on the view. Returning true consumes the press,
        // so no click fires when the finger lifts.
        textView.setOnLongClickListener(v -> {
            select();
            return true;
        });
    }

    public FreeCopyItem setSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }

    private void select() {
        // Works on a copy of the current text. If that text still holds the previous span, the
        // span is removed first so highlights do not stack.
        SpannableString text = new SpannableString(textView.getText());
        if (selection != null) {
            text.removeSpan(selection);
        }
        selection = new BackgroundColorSpan(selectedColor);
        // The span covers the whole text, e.g. 0 to 12 for a 12-character text.
        text.setSpan(selection, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE keeps getText a Spannable, which lets hideSelectView remove the span in place.
        textView.setText(text, TextView.BufferType.SPANNABLE);
        if (listener != null) {
            listener.onLongClick(textView, this);
            // The listener gets the plain string, without spans.
            listener.onTextSelected(text.toString());
            if (selectAll) {
                listener.onSelectAllShowCustomPop();
            }
            listener.onShowCustomPop();
        }
    }

    @Override
    public void hideSelectView() {
        // With no highlight showing, nothing happens and no callback fires, so repeated calls
        // notify only once.
        if (selection == null) {
            return;
        }
        if (textView.getText() instanceof Spannable) {
            ((Spannable) textView.getText()).removeSpan(selection);
        }
        // Clearing the field lets the next long press start without a stale span to remove.
        selection = null;
        // told after the caller is done with its own bookkeeping
        textView.post(() -> {
            if (listener != null) {
                listener.onDismiss();
                listener.onReset();
            }
        });
    }
}
