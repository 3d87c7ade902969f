/*
 * Top-level Gson response: an int status plus the ModelDashScoutSummaryData under "data".
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashScoutSummaryResponse {
    @SerializedName("data")
    private ModelDashScoutSummaryData modelDashScoutSummaryData;
    @SerializedName("status")
    private int status;

    /**
     * Null if the body has no "data" key.
     */
    public ModelDashScoutSummaryData getData() {
        return modelDashScoutSummaryData;
    }

    public int getStatus() {
        return status;
    }
}
