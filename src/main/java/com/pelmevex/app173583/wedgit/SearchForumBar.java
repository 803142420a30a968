/*
 * Lays out three children in a row: an EditText that takes the spare width, then a clear label and
 * a search label. Every user action goes to the one listener. Typing reaches it through a text
 * watcher, clearing through onClean, and searching through onSearch, which the search label and
 * the keyboard's search action both trigger. With no listener set, clearing still empties the text
 * and searching does nothing.
 */
package com.pelmevex.app173583.wedgit;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search bar: an edit text, a clear button and a search button. Searching (the button or the
 * keyboard's search key) hands the text to the listener, clearing empties the text.
 */
public class SearchForumBar extends LinearLayout {
    public EditText searchEditText;
    public OnSearchListener onSearchListener;
    public Activity activity;

    public interface OnSearchListener {
        void onSearch(String keyword);

        void onClean();

        void onTextChange(String keyword);
    }

    public SearchForumBar(Context context) {
        this(context, null);
    }

    public SearchForumBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine();
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setHint("搜索");
        // Width 0 with weight 1 gives the edit text all the width the two labels leave.
        addView(searchEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView cleanView = new TextView(context);
        cleanView.setText("清除");
        cleanView.setPadding(20, 0, 20, 0);
        addView(cleanView);
        TextView searchView = new TextView(context);
        searchView.setText("搜索");
        addView(searchView);
        cleanView.setOnClickListener(v -> {
            // Emptying the text passes through the text watcher below, so the listener gets
            // onTextChange with an empty string before onClean.
            searchEditText.setText("");
            if (onSearchListener != null) {
                onSearchListener.onClean();
            }
        });
        searchView.setOnClickListener(v -> search());
        searchEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Returns true only for the search action, so every other editor action keeps its
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onSearchListener != null) {
                    // Fires on every edit, including the setText calls this class makes itself.
                    onSearchListener.onTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void search() {
        if (onSearchListener != null) {
            // The text goes out as typed: it is not trimmed and may be empty.
            onSearchListener.onSearch(searchEditText.getText().toString());
        }
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setSearchText(String text) {
        // An equal text is skipped, so the cursor does not move and no onTextChange fires for a
        // non-change; a different text puts the cursor at its end. text must not be null.
        if (!text.equals(searchEditText.getText().toString())) {
            searchEditText.setText(text);
            searchEditText.setSelection(text.length());
        }
    }

    /**
     * The screen the bar is on.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }
}
