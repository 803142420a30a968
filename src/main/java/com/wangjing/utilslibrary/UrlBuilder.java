/*
 * Builds a URI from a scheme, a host and optional query parameters through Uri.Builder, and
 * returns it as a string. A null map gives a link with no query.
 */
package com.wangjing.utilslibrary;

import android.net.Uri;

import java.util.Map;

/**
 * Builds scheme://host?key=value links with encoded parameters.
 */
public class UrlBuilder {

    public static final UrlBuilder instance = new UrlBuilder();

    public String buildUrl(String scheme, String host, Map<String, String> params) {
        // The host is taken as given, so it may include a port such as "host:8080".
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(host);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // appendQueryParameter percent-encodes both key and value, so "b c" becomes
                // "b%20c"; parameters follow the map's iteration order.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
