/*
 * Builds a privacy-consent prompt on top of ConfirmDialog2, whose body text has privacy-policy and
 * service-terms phrases that open the matching pages when tapped. The constructor runs initView,
 * which locks the dialog against back and outside taps, sizes the card, styles the text and
 * buttons, and builds the styled body into content. showPrompt then passes that prebuilt content,
 * with the title and button labels, to showInfo, so it only works after construction.
 */
package com.pelmevex.app173583.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.NavigationUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.SpanUtils;

import config.AppConfig;
import dialog.ConfirmDialog2;

public class PrivacyDialog extends ConfirmDialog2 {

    public Context context;
    public SpannableStringBuilder content;

    public PrivacyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Auto-dismiss is turned off, and together with the two calls below the user cannot close
        // the dialog with the back key or an outside tap.
        setAutoDismiss(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView contentTextView = getContentTextView();
        contentTextView.setGravity(Gravity.START);
        contentTextView.setHighlightColor(Color.TRANSPARENT);// TextView 设置后不显示高亮

        View rootDialog = getRootLayout();
        // The cast assumes the root layout sits in a FrameLayout; any other parent type throws
        // ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)rootDialog.getLayoutParams();
        // The card is 82.6% of the screen width, truncated to an int: on a 1080-pixel-wide screen
        // that is 892 pixels.
        layoutParams.width = (int) (DensityUtil.getScreenWidth(context) * 0.826);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rootDialog.setLayoutParams(layoutParams);

        // Adds 21 raw pixels between lines on top of normal spacing; the padding below is also in
        // raw pixels, not dp.
        contentTextView.setLineSpacing(21, 1f);//第一个参数代表像素数，第二个是行距倍数
        contentTextView.setPadding(23, 19, 27, 21);
        // Keeps the text 200dp shorter than the screen; at density 3 on a 2340-pixel screen the
        // cap is 2340 - 600 = 1740 pixels.
        contentTextView.setMaxHeight(AppConfig.screenHeight - DensityUtil.dp2px(context, 200));

        Button leftButton = getNegativeButton();
        leftButton.setTextColor(context.getResources().getColor(R.color.color_999999));

        setButtonColor();
        setPrivacyText(contentTextView);
    }

    /**
     * Relies on content built in initView; the allow and basic-mode labels are passed to showInfo
     * in that order.
     */
    public void showPrompt() {
        showInfo(context.getString(R.string.base_function_dialog_title),content,context.getString(R.string.base_function_dialog_allow),context.getString(R.string.base_function_dialog_use_base));
    }

    public final void setButtonColor() {
        Button button = getPositiveButton();
        button.setTextColor(context.getResources().getColor(R.color.color_4c9ee8));
    }

    /**
     * Builds the body from string resources in sequence and stores it in content rather than
     * setting it on the view; showPrompt hands it to showInfo. The privacy and service phrases
     * each carry a ClickableSpan that opens its page, and the closing sentence puts the app name
     * between its two parts.
     */
    public final void setPrivacyText(TextView textView) {
        content = SpanUtils.with(textView).append(context.getString(R.string.base_function_dialog_content_if_not_allow)).
                append(context.getString(R.string.base_function_dialog_content_privacy)).setClickSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                NavigationUtil.openPrivacyPolicy(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link drawing, then overrides the color with a fixed blue and
                // drops the underline so the phrase reads as tinted text.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C9EE8"));
                ds.setUnderlineText(false);//去掉下划线
            }
        }).append(context.getString(R.string.base_function_dialog_content_and)).
                append(context.getString(R.string.base_function_dialog_content_service)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Styled the same as the privacy link, but opens the service terms.
                NavigationUtil.openServiceProvision(context);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C9EE8"));
                ds.setUnderlineText(false);//去掉下划线
            }
        }).append("").
                append(context.getString(R.string.base_function_dialog_content_we_not_provide) +
                        context.getString(R.string.app_name) +
                        context.getString(R.string.base_function_dialog_content_choose_mode)).append("").create();
    }
}
