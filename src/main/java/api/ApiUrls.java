package api;

import config.AppConfig;

/**
 * The server's base URL for its web pages, from AppConfig's host setting.
 */
public class ApiUrls {
    public static final String BASE_URL = AppConfig.getHost();
}
