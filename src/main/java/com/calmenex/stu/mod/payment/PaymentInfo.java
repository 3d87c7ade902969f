/*
 * Holds payment details that Gson reads from JSON: internal intent and transaction ids and an
 * amount, the Stripe account, amount, intent id and intent secret, and a status string. The
 * getters return the parsed values as they are, and nothing here computes, converts or validates
 * them.
 */
package com.calmenex.stu.mod.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Amounts come in two pairs. Read calmenexAmount with calmenexCurrency and stripeAmount with
 * stripeCurrency, since no conversion between them happens here.
 */
public class PaymentInfo {

    @SerializedName("calmenexAmount")
    private int calmenexAmount;

    @SerializedName("calmenexCurrency")
    private String calmenexCurrency;

    /**
     * calmenexIntentId and calmenexTransactionId are ints that are 0 when their keys are absent,
     * so a 0 cannot be told apart from a missing id.
     */
    @SerializedName("calmenexIntentId")
    private int calmenexIntentId;

    @SerializedName("calmenexTransactionId")
    private int calmenexTransactionId;

    /**
     * paymentStatus is a free string, not an enum, so any status text the server sends passes
     * through unchecked.
     */
    @SerializedName("paymentStatus")
    private String paymentStatus;

    @SerializedName("stripeAccount")
    private String stripeAccount;

    @SerializedName("stripeAmount")
    private int stripeAmount;

    @SerializedName("stripeCurrency")
    private String stripeCurrency;

    /**
     * The stripe intent ID is a String, while calmenexIntentId is an int.
     */
    @SerializedName("stripeIntentId")
    private String stripeIntentId;

    @SerializedName("stripeIntentSecret")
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
