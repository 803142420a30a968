package com.pelmevex.app173583.base.retrofit;

import config.AppConfig;

/**
 * The server's base URL for pages and full-URL APIs, from AppConfig's host setting.
 */
public class HostManager {
    public static final String HOST = AppConfig.getHost();
}
