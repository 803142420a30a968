package billing;

import server.ApiError;
import server.Store;
import server.WalletArea;

/**
 * Tests only: makes the payment service pay every order, telling the stand-in server as the real
 * service would; unpaid() puts the stand-in's answer back.
 */
public final class TestBilling {
    private TestBilling() {
    }

    public static void paid(Store store) {
        Billing.payer = orderId -> {
            synchronized (store) {
                try {
                    WalletArea.paid(store, orderId);
                } catch (ApiError e) {
                    throw new IllegalStateException(e);
                }
            }
            return Billing.PAID;
        };
    }

    public static void unpaid() {
        Billing.payer = orderId -> Billing.UNPAID;
    }
}
