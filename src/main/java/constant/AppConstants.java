package constant;

public class AppConstants {

    public static class Location {

        /**
         * What an address is picked for.
         */
        public static class AddressType {
            public static final int FORUM = 1;
        }
    }
}
