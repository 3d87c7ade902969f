package com.calmenex.stu.model;

import com.calmenex.stu.mod.payment.AppInfo;
import com.calmenex.stu.mod.payment.GatewayInfo;
import com.calmenex.stu.mod.payment.PaymentInfo;

/**
 * Payment payload. Its AppInfo is the payment type, which differs from new_application's AppInfo
 * despite the shared name.
 */
public class ModelPaymentData {
    @ld.b_2("appInfo")
    private AppInfo appInfo;
    @ld.b_2("paymentInfo")
    private PaymentInfo paymentInfo;
    @ld.b_2("gatewayInfo")
    private GatewayInfo gatewayInfo;
    @ld.b_2("message")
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
