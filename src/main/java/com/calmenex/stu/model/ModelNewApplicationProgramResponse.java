/*
 * Gson wrapper pairing the ModelNewApplicationProgramData under "data" with the integer "status".
 */
package com.calmenex.stu.model;

public class ModelNewApplicationProgramResponse {

    @com.google.gson.annotations.SerializedName("data")
    private ModelNewApplicationProgramData data;

    @com.google.gson.annotations.SerializedName("status")
    private int status;

    public ModelNewApplicationProgramData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
