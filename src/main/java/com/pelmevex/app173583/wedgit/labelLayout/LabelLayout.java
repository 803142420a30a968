/*
 * Shows a list of labels as a row of tags, one TextView per label with its name. Each tag takes
 * its text colour and background from resource ids carried by the label. setLabels replaces all
 * tags on every call and stores the editable flag.
 */
package com.pelmevex.app173583.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/**
 * A user's labels, one coloured tag each; a label names its text colour and background by resource.
 */
public class LabelLayout extends LinearLayout {
    public boolean editable;

    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<TagsData> labels, boolean editable) {
        this.editable = editable;
        // Old tags are removed first, so a null list leaves the layout empty.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (TagsData label : labels) {
            TextView tag = new TextView(getContext());
            tag.setText(label.getName());
            // getTextColor is used as a colour resource id, which ContextCompat resolves for the
            // current theme, and getBackground as a drawable resource id.
            tag.setTextColor(ContextCompat.getColor(getContext(), label.getTextColor()));
            tag.setBackgroundResource(label.getBackground());
            tag.setPadding(16, 6, 16, 6);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A right margin of 12 px spaces each tag from the next.
            params.rightMargin = 12;
            addView(tag, params);
        }
    }
}
