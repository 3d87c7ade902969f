/*
 * Top-level Gson response: an int status plus the Data object under "data".
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.dash_stu_uni.Data;

import com.google.gson.annotations.SerializedName;

public class ModelDashStuUniResponse {
    @SerializedName("data")
    private Data data;
    @SerializedName("status")
    private int status;

    /**
     * Null if the body has no "data" key.
     */
    public Data getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
