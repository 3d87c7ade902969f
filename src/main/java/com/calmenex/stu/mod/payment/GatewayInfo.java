package com.calmenex.stu.mod.payment;

import ld.JsonKey;

/**
 * The environment string and public key are read together, and neither is checked here.
 */
public class GatewayInfo {
    @JsonKey("stripeEnvironment")
    private String stripeEnvironment;

    @JsonKey("stripePublicKey")
    private String stripePublicKey;

    public String getStripeEnvironment() {
        return stripeEnvironment;
    }

    public String getStripePublicKey() {
        return stripePublicKey;
    }
}
