package com.pelmevex.app173583.wedgit.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown in two lines until it is expanded; a tap expands or collapses it and tells the
 * listener.
 */
public class ExpandTextView extends AppCompatTextView {
    public static final int COLLAPSED_LINES = 2;
    public boolean expanded;
    public OnExpandListener expandListener;
    private boolean expandInPlace = true;

    public interface OnExpandListener {
        void onExpand(ExpandTextView expandTextView);

        void onCollapse(ExpandTextView expandTextView);
    }

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    /**
     * content is cut to two lines of width pixels unless expanded; a text that can expand in place
     * can also collapse again.
     */
    public void setContent(CharSequence content, int width, boolean expanded, boolean expandInPlace) {
        this.expanded = expanded;
        this.expandInPlace = expandInPlace;
        setMaxWidth(width);
        setText(content);
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    public void setExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void toggle() {
        if (expanded && !expandInPlace) {
            return;
        }
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        if (expandListener != null) {
            if (expanded) {
                expandListener.onExpand(this);
            } else {
                expandListener.onCollapse(this);
            }
        }
    }
}
