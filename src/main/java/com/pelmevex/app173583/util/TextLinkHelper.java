package com.pelmevex.app173583.util;

import android.widget.TextView;

import com.qianfanyun.skinlibrary.helper.ConfigHelper;

/**
 * The privacy-policy and service-agreement links under the login forms, in the app's main colour;
 * the screens open them on click.
 */
public class TextLinkHelper {
    public static final TextLinkHelper INSTANCE = new TextLinkHelper();
    public static final TextLinkHelper Companion = INSTANCE;

    public void bind(TextView read, TextView privacy, TextView service) {
        int color = ConfigHelper.getColorMainInt(privacy.getContext());
        privacy.setTextColor(color);
        service.setTextColor(color);
    }

    public void bindPrivacyText(TextView read, TextView privacy, TextView service) {
        bind(read, privacy, service);
    }

    public void bindPrivacyLinks(TextView read, TextView privacy, TextView service) {
        bind(read, privacy, service);
    }

    public void applyLinks(TextView read, TextView privacy, TextView service) {
        bind(read, privacy, service);
    }
}
