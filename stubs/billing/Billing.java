/*
 * Stand-in for the payment service (WeChat Pay / Alipay) through which the wallet, red packets and
 * paid gifts are paid: a billing service is not rebuilt, so every payment answers unpaid.
 */
package billing;

/**
 * Pays one order of the app's server and answers with the result code that PayResultEvent carries
 * (PAID: paid; anything else: not paid).
 */
public final class Billing {
    public static final int PAID = 9000;
    /** The user left the payment without paying. */
    public static final int UNPAID = 6001;

    interface Payer {
        int pay(String orderId);
    }

    /** Answers every payment; the stand-in never pays (only a test puts another payer here). */
    static Payer payer = orderId -> UNPAID;

    private Billing() {
    }

    public static int pay(String orderId) {
        return payer.pay(orderId);
    }
}
