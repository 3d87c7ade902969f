package com.calmenex.stu.mod.payment;

import ld.JsonKey;

/**
 * Amounts come in two pairs. Read calmenexAmount with calmenexCurrency and stripeAmount with
 * stripeCurrency, since no conversion between them happens here.
 */
public class PaymentInfo {

    @JsonKey("calmenexAmount")
    private int calmenexAmount;

    @JsonKey("calmenexCurrency")
    private String calmenexCurrency;

    @JsonKey("calmenexIntentId")
    private int calmenexIntentId;

    @JsonKey("calmenexTransactionId")
    private int calmenexTransactionId;

    @JsonKey("paymentStatus")
    private String paymentStatus;

    @JsonKey("stripeAccount")
    private String stripeAccount;

    @JsonKey("stripeAmount")
    private int stripeAmount;

    @JsonKey("stripeCurrency")
    private String stripeCurrency;

    /**
     * The stripe intent ID is a String, while calmenexIntentId is an int.
     */
    @JsonKey("stripeIntentId")
    private String stripeIntentId;

    /**
     * This holds the intent secret, so keep it out of logs and displays.
     */
    @JsonKey("stripeIntentSecret")
    private String stripeIntentSecret;

    public int getCalmenexAmount() {
        return calmenexAmount;
    }

    public String getCalmenexCurrency() {
        return calmenexCurrency;
    }

    public int getCalmenexIntentId() {
        return calmenexIntentId;
    }

    public int getCalmenexTransactionId() {
        return calmenexTransactionId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getStripeAccount() {
        return stripeAccount;
    }

    public int getStripeAmount() {
        return stripeAmount;
    }

    public String getStripeCurrency() {
        return stripeCurrency;
    }

    public String getStripeIntentId() {
        return stripeIntentId;
    }

    public String getStripeIntentSecret() {
        return stripeIntentSecret;
    }
}
