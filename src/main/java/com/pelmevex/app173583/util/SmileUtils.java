/*
 * Builds styled text from the emoji table of EmojiHelper's provider: each emoji name found in the
 * text is covered with a 20dp ImageSpan of its drawable. The second overload then adds link spans
 * for the web addresses in that text through StringUtils.addLink. With no provider the text comes
 * back unstyled, and null text becomes empty.
 */
package com.pelmevex.app173583.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.util.EmojiHelper;
import com.qianfanyun.base.util.StringUtils;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.Map;
import java.util.regex.Matcher;

/** Chat text with the emoji names of the app's emoji table drawn as images. */
public class SmileUtils {

    public static SpannableStringBuilder getSmiledText(Context context, String text) {
        SpannableStringBuilder span = new SpannableStringBuilder(text == null ? "" : text);
        EmojiHelper.EmojiProvider provider = EmojiHelper.getProvider();
        if (provider == null) {
            return span;
        }
        // Searches a fixed String copy; setting spans does not change the characters, so the match
        // indexes stay valid.
        String s = span.toString();
        int size = DensityUtil.dp2px(context, 20);
        for (Map.Entry<String, Integer> emoji : provider.getEmojiMap().entrySet()) {
            String name = emoji.getKey();
            // Each search resumes after the previous match, so matches never overlap: in "[a][a]"
            // the name "[a]" is found at 0 and 3. The isEmpty check stops an empty name from
            // matching at index 0 forever.
            for (int start = s.indexOf(name); start >= 0 && !name.isEmpty(); start = s.indexOf(name, start + name.length())) {
                // A drawable is fetched for each match and sized to size×size before its span is
                // set.
                Drawable drawable = ContextCompat.getDrawable(context, emoji.getValue());
                if (drawable != null) {
                    drawable.setBounds(0, 0, size, size);
                    span.setSpan(new ImageSpan(drawable), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return span;
    }

    /**
     * Also turns the web addresses in the text into links of colorRes in view.
     */
    public static SpannableStringBuilder getSmiledText(Context context, String text, TextView view, int colorRes) {
        SpannableStringBuilder span = getSmiledText(context, text);
        // URLs are found in the plain text of the span, so the offsets match the same characters
        // the emoji spans cover.
        Matcher matcher = Patterns.WEB_URL.matcher(span.toString());
        while (matcher.find()) {
            StringUtils.addLink(context, view, span, matcher.group(), matcher.group(), colorRes);
        }
        return span;
    }
}
