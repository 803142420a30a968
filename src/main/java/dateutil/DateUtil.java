package dateutil;

import java.util.Locale;

public class DateUtil {
    /**
     * Messages closer together than this share one time header.
     */
    private static final long MESSAGE_INTERVAL_MILLIS = 5 * 60 * 1000L;

    /**
     * True when now lies between start and end, both in seconds, inclusive.
     */
    public static boolean isInTimeRange(long start, long end) {
        long now = System.currentTimeMillis() / 1000;
        return start <= now && now <= end;
    }

    /**
     * True when the two times, in milliseconds, are less than MESSAGE_INTERVAL_MILLIS apart.
     */
    public static boolean isWithinInterval(long time, long other) {
        return Math.abs(time - other) < MESSAGE_INTERVAL_MILLIS;
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on; 75 gives "01:15".
     */
    public static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
