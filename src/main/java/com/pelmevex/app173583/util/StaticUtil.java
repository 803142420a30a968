package com.pelmevex.app173583.util;

/** Where a list fragment is shown, as its newInstance takes it. */
public class StaticUtil {
    public static class Pai_WeekorMonthHotWithChooseFragment {
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }

    public static class ShortVideoFragment {
        public static class TYPE {
            public static final int HOME_TAB = 1;
        }
    }
}
