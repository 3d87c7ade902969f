/*
 * Payment payload: an AppInfo, a PaymentInfo and a GatewayInfo, all from the payment package, plus
 * a text message, each filled by Gson from the key of the same name.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.payment.AppInfo;
import com.calmenex.stu.mod.payment.GatewayInfo;
import com.calmenex.stu.mod.payment.PaymentInfo;

public class ModelPaymentData {
    @com.google.gson.annotations.SerializedName("appInfo")
    private AppInfo appInfo;
    @com.google.gson.annotations.SerializedName("paymentInfo")
    private PaymentInfo paymentInfo;
    @com.google.gson.annotations.SerializedName("gatewayInfo")
    private GatewayInfo gatewayInfo;
    @com.google.gson.annotations.SerializedName("message")
    private String message;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public GatewayInfo getGatewayInfo() {
        return gatewayInfo;
    }

    public String getMessage() {
        return message;
    }
}
