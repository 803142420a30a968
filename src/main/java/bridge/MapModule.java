package bridge;

import callback.MapAddressCallback;

public class MapModule {

    /**
     * Holds the callback that receives the result of a screen opened for it, such as the path of
     * an edited picture.
     */
    public static class AddressHolder {
        public static final AddressHolder holder = new AddressHolder();

        public MapAddressCallback<String> callback;
    }
}
