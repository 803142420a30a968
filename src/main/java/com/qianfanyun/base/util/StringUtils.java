/*
 * Everything here is built with Android spans on a SpannableStringBuilder. addLink changes the
 * builder it is given in place, and its links open through Screens.openLink, the same router the
 * rest of the library uses.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.List;

/**
 * Text building for posts and chat: tagged titles, links inside text, number checks.
 */
public class StringUtils {

    /**
     * Only ASCII digits match, and the pattern also allows zero digits, so an empty string counts
     * as numeric while null does not.
     */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[0-9]*");
    }

    /**
     * The tag in the app's main colour, then the title.
     */
    public static SpannableStringBuilder getTitleWithTag(Context context, String tag, String title) {
        SpannableStringBuilder builder = new SpannableStringBuilder(tag);
        // The colour span is set before the title is appended and covers only the tag, so the
        // title keeps the default colour; EXCLUSIVE_EXCLUSIVE stops the span from growing over the
        // appended text.
        builder.setSpan(new ForegroundColorSpan(ConfigHelper.getColorMainInt(context)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A null title becomes an empty string, which leaves the tag followed by a space.
        builder.append(" ").append(title == null ? "" : title);
        return builder;
    }

    /**
     * Turns each occurrence of name inside span into a link to url, in colorRes.
     */
    public static void addLink(final Context context, TextView view, SpannableStringBuilder span, String name,
                               final String url, final int colorRes) {
        // An empty name would match at every index, so it returns early; the movement method is
        // then not set either.
        if (span == null || name == null || name.isEmpty()) {
            return;
        }
        // Searches a plain snapshot of the text; spans do not change the characters, so the
        // positions found stay valid in the builder.
        String text = span.toString();
        int start = text.indexOf(name);
        while (start >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Screens.openLink(context, url);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The colour is resolved from the resource id on each draw, and the default
                    // link underline is turned off.
                    ds.setColor(ContextCompat.getColor(context, colorRes));
                    ds.setUnderlineText(false);
                }
            }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so overlapping matches are skipped: name "aa" in
            // "aaa" is linked once, at 0.
            start = text.indexOf(name, start + name.length());
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setRedirectSpan(Context context, TextView view, SpannableStringBuilder span, String name,
                                       String url, int colorRes) {
        addLink(context, view, span, name, url, colorRes);
    }

    /**
     * The text of a post for an expandable text view, in colorRes.
     */
    public static SpannableStringBuilder buildContent(Context context, TextView view, String content, boolean showTags,
                                                      List<?> tags, Object from, int type, int uid, boolean clickable,
                                                      int colorRes, boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        // Only content, context and colorRes shape the result: the whole text gets one colour
        // span, and a null content gives an empty builder.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
