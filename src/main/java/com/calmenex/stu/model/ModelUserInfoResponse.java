/*
 * Outer user-info reply: Gson maps "data" to ModelUserInfoData and "status" to an int, which stays
 * 0 if the key is missing.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelUserInfoResponse {
    @SerializedName("data")
    private ModelUserInfoData modelUserInfoData;
    @SerializedName("status")
    private int status;

    public ModelUserInfoData getData() {
        return modelUserInfoData;
    }
    public int getStatus() {
        return status;
    }
}
