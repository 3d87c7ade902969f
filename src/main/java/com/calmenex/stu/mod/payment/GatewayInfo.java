/*
 * Carries two strings read by Gson from "stripeEnvironment" and "stripePublicKey"; each is null if
 * its key is missing, and neither is validated here.
 */
package com.calmenex.stu.mod.payment;

import com.google.gson.annotations.SerializedName;

public class GatewayInfo {
    @SerializedName("stripeEnvironment")
    private String stripeEnvironment;

    @SerializedName("stripePublicKey")
    private String stripePublicKey;

    public String getStripeEnvironment() {
        return stripeEnvironment;
    }

    public String getStripePublicKey() {
        return stripePublicKey;
    }
}
