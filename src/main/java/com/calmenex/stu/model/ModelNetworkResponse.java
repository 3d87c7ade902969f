/*
 * Response wrapper that Gson fills with the integer "status" and a ModelNetworkData under "data";
 * if "data" is missing, getData returns null.
 */
package com.calmenex.stu.model;

public class ModelNetworkResponse {

    @com.google.gson.annotations.SerializedName("data")
    private ModelNetworkData modelNetworkData;
    @com.google.gson.annotations.SerializedName("status")
    private int status;

    public ModelNetworkData getData() {
        return modelNetworkData;
    }

    public int getStatus() {
        return status;
    }
}
