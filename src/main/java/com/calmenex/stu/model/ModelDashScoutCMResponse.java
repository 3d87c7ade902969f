/*
 * Top-level Gson response: an int status plus the ModelDashScoutCMData under "data".
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashScoutCMResponse {
    @SerializedName("data")
    private ModelDashScoutCMData modelDashScoutCMData;
    @SerializedName("status")
    private int status;

    /**
     * Null if the body has no "data" key.
     */
    public ModelDashScoutCMData getData() {
        return modelDashScoutCMData;
    }

    public int getStatus() {
        return status;
    }
}
