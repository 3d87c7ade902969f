/*
 * Top-level Gson response: an int status plus the ModelDashScoutSSData under "data".
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashScoutSSResponse {
    @SerializedName("data")
    private ModelDashScoutSSData modelDashScoutSSData;
    @SerializedName("status")
    private int status;

    /**
     * Null if the body has no "data" key.
     */
    public ModelDashScoutSSData getData() {
        return modelDashScoutSSData;
    }

    public int getStatus() {
        return status;
    }
}
