package com.qianfan.qfim.core;

/**
 * Logs the IM connection in again once the app's login has been confirmed.
 */
public class ImAccountVerifier {
    public static final ImAccountVerifier instance = new ImAccountVerifier();

    private ImAccountVerifier() {
    }

    public void verifyAccount() {
        QfImClient.instance.relogin();
    }
}
