/*
 * Gson wrapper pairing the ModelOffersData under "data" with the integer "status".
 */
package com.calmenex.stu.model;

public class ModelOffersResponse {

    @com.google.gson.annotations.SerializedName("data")
    private ModelOffersData modelOffersData;
    @com.google.gson.annotations.SerializedName("status")
    private int status;

    public ModelOffersData getData() {
        return modelOffersData;
    }

    public int getStatus() {
        return status;
    }
}
