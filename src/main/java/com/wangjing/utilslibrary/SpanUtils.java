/*
 * Keeps all text in one SpannableStringBuilder. append records where the newest piece starts, and
 * each style call spans from there to the current end. create returns the builder itself. When the
 * object came from with(), create also sets the text on that TextView and enables link movement if
 * any click span was added.
 */
package com.wangjing.utilslibrary;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private TextView textView;
    /**
     * Index where the latest appended piece begins; it is 0 before any append.
     */
    private int start;
    /**
     * Set once a click span is added; without LinkMovementMethod, taps on click spans do nothing.
     */
    private boolean clickable;

    public SpanUtils() {
    }

    public static SpanUtils with(TextView textView) {
        SpanUtils utils = new SpanUtils();
        utils.textView = textView;
        return utils;
    }

    public SpanUtils append(CharSequence text) {
        // The start is recorded before appending, so later styles cover only this piece; for
        // example, after "Hi " and then "Bob", start is 3 and a style covers 3..6.
        start = builder.length();
        // Null appends nothing but still moves start to the end.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        // isDp true reads size as dp, and false reads it as pixels.
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        clickable = true;
        return span(clickSpan);
    }

    private SpanUtils span(Object what) {
        // The exclusive flags keep text inserted later at either edge from taking the style.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Returns the text; with a TextView given to with(), also shows it there, with taps on
     * click spans enabled.
     */
    public SpannableStringBuilder create() {
        if (textView != null) {
            if (clickable) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(builder);
        }
        // This is the internal builder itself, so later appends on this SpanUtils change the
        // returned text too.
        return builder;
    }
}
