/*
 * Items are gathered through a fluent builder and the popup is built only when show is called, so
 * items added later appear on the next show. show lays the buttons out in a row, measures it and
 * places it above the anchor, right-aligned for style 2 and left-aligned otherwise. The
 * PopupWindow is kept in a field so each button can dismiss it.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu shown on a long press of a chat message: one button per added item, in a row above the
 * message. Style (also set as type / menu type) 1 is a received message, 2 a sent one; a tap on a
 * button runs its listener and closes the menu.
 */
public class ChatLongClickPopupWindow {
    /** An entry: its text and its action. */
    public interface MenuItem {
        String getText();

        View.OnClickListener getOnClickListener();
    }

    /**
     * Used only when the anchor has no context.
     */
    private final Context context;
    private final List<MenuItem> items = new ArrayList<>();
    /**
     * Starts as 1; any value other than 2 is placed the same way as 1.
     */
    private int style = 1;
    private PopupWindow popupWindow;

    private ChatLongClickPopupWindow(Context context) {
        this.context = context;
    }

    /**
     * with and create do the same thing; each call starts an empty menu.
     */
    public static ChatLongClickPopupWindow with(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public static ChatLongClickPopupWindow create(Context context) {
        return new ChatLongClickPopupWindow(context);
    }

    public ChatLongClickPopupWindow setStyle(int style) {
        this.style = style;
        return this;
    }

    public ChatLongClickPopupWindow setType(int type) {
        return setStyle(type);
    }

    public ChatLongClickPopupWindow setMenuType(int type) {
        return setStyle(type);
    }

    public ChatLongClickPopupWindow addItem(MenuItem item) {
        items.add(item);
        return this;
    }

    /**
     * Adds the item instead of replacing a listener, so each call appends another button.
     */
    public ChatLongClickPopupWindow setOnItemClickListener(MenuItem item) {
        return addItem(item);
    }

    public void show(View anchor) {
        Context ctx = anchor.getContext() != null ? anchor.getContext() : context;
        LinearLayout row = new LinearLayout(ctx);
        row.setBackgroundColor(Color.parseColor("#333333"));
        for (final MenuItem item : items) {
            TextView button = new TextView(ctx);
            button.setText(item.getText());
            button.setTextColor(Color.WHITE);
            button.setPadding(24, 16, 24, 16);
            button.setOnClickListener(v -> {
                View.OnClickListener listener = item.getOnClickListener();
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismisses after the listener has run, also when the item has no listener.
                popupWindow.dismiss();
            });
            row.addView(button);
        }
        // Passing true makes the popup focusable, so a back press or a touch outside closes it.
        popupWindow = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Measuring with UNSPECIFIED gives the row's natural size before it is shown, which the
        // offsets below need.
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: anchor 300 px wide and row 200 px: style 2 shifts the menu 100 px right, so its
        // right edge meets the anchor's.
        int x = style == 2 ? anchor.getWidth() - row.getMeasuredWidth() : 0;
        // showAsDropDown places the popup below the anchor, so moving it up by the anchor height
        // plus the row height puts its bottom on the anchor's top; anchor 80 and row 50 give -130.
        popupWindow.showAsDropDown(anchor, x, -anchor.getHeight() - row.getMeasuredHeight());
    }

    public void showAt(View anchor) {
        show(anchor);
    }
}
