/*
 * Stand-in for the app's backend (see StandInServer): a reply whose ret is not 0.
 */
package server;

/**
 * Thrown by a handler to answer with an error ret; the text is what the app shows, the data (may be
 * null) goes along as the envelope's data.
 */
public class ApiError extends Exception {
    /** Bad or unknown input: a wrong password, a missing field, a wrong code. */
    public static final int FAILED = 1;
    /** No session or an unknown token (the app drops its session on this ret). */
    public static final int NEED_LOGIN = 2;
    /** The phone number belongs to an account already. */
    public static final int PHONE_REGISTERED = 705;
    /** No account has this phone number: register first. */
    public static final int PHONE_NOT_REGISTERED = 709;
    /** The third-party account is bound to no user yet. */
    public static final int THIRD_NOT_BOUND = 1008;
    /** The SMS code expired, or the phone was never verified. */
    public static final int CODE_EXPIRED = 10004;

    public final int ret;
    public final Object data;

    public ApiError(int ret, String text) {
        this(ret, text, null);
    }

    public ApiError(int ret, String text, Object data) {
        super(text);
        this.ret = ret;
        this.data = data;
    }
}
