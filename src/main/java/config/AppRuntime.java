package config;

/**
 * State of the running app: the base-function mode read at start, and whether the account was
 * pushed out by a login elsewhere (then each resume returns to the main tab).
 */
public class AppRuntime {
    public static boolean baseFunctionMode;
    private static boolean conflict;

    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean conflict) {
        AppRuntime.conflict = conflict;
    }
}
