package shared.base.net;

import config.AppConfig;
import network.ApiClient;

/**
 * Creates API interfaces: the app's own through network.ApiClient, other services' (the news
 * feed) on AppConfig.getExternalHost(), or on the app's server when that is not set.
 */
public class ServiceCreator {
    private static ApiClient external;

    public static <T> T createService(Class<T> service) {
        return ApiClient.getInstance().create(service);
    }

    public static synchronized <T> T createExternalService(Class<T> service) {
        if (external == null) {
            String host = AppConfig.getExternalHost();
            external = new ApiClient(host != null ? host : AppConfig.getHost());
        }
        return external.create(service);
    }
}
