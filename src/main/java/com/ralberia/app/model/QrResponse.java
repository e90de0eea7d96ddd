package com.ralberia.app.model;

/**
 * Where to pay an amount that is added to the wallet.
 */
public final class QrResponse {
    public String upi;
    public String amount;
}
