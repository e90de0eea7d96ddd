/*
 * Shape of the payment_details answer: a upi string and an amount, both kept as text.
 */
package com.ralberia.app.model;

public final class QrResponse {
    public String upi;
    public String amount;
}
