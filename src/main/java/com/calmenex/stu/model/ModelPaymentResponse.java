/*
 * Gson wrapper holding the integer "status" and the ModelPaymentData under "data"; getData returns
 * null if that key is missing.
 */
package com.calmenex.stu.model;

public class ModelPaymentResponse {

    @com.google.gson.annotations.SerializedName("status")
    private int status;
    @com.google.gson.annotations.SerializedName("data")
    private ModelPaymentData modelPaymentData;

    public int getStatus() {
        return status;
    }

    public ModelPaymentData getData() {
        return modelPaymentData;
    }
}
