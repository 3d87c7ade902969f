package com.calmenex.stu.model;

/**
 * Response wrapper for payment.
 */
public class ModelPaymentResponse {

    @ld.b_2("status")
    private int status;
    @ld.b_2("data")
    private ModelPaymentData modelPaymentData;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no payload was filled.
     */
    public ModelPaymentData getData() {
        return modelPaymentData;
    }
}
