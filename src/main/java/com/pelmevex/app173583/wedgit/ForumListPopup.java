/*
 * A full-width PopupWindow whose content is a white vertical list of padded text rows. Subclasses
 * clear listLayout, add rows through addRow, and show the popup below an anchor.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A forum board's popup list of text rows on white, the full width, dropped below an anchor. */
public class ForumListPopup extends PopupWindow {
    public Context context;
    /**
     * Holds the rows; addRow only appends, so callers clear it before building again.
     */
    public LinearLayout listLayout;

    public ForumListPopup(Context context) {
        super(context);
        this.context = context;
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundColor(Color.WHITE);
        setContentView(listLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches reach the popup, and with focus it takes key events, so it closes on an
        // outside tap or on back.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Adds a row, blue when selected. */
    public void addRow(CharSequence text, boolean selected, View.OnClickListener onClick) {
        TextView textView = new TextView(context);
        textView.setPadding(40, 30, 40, 30);
        textView.setText(text);
        textView.setTextColor(selected ? Color.parseColor("#15bfff") : Color.parseColor("#333333"));
        textView.setOnClickListener(onClick);
        // Rows appear in the order they are added.
        listLayout.addView(textView);
    }

    public void dismissPopup() {
        // dismiss() is reached only while the popup is showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
