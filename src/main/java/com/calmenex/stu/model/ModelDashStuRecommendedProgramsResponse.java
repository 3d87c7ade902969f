/*
 * Top-level Gson response: an int status plus the ModelDashStuRecommendedProgramsData under
 * "data".
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashStuRecommendedProgramsResponse {
    @SerializedName("data")
    private ModelDashStuRecommendedProgramsData modelDashStuRecommendedProgramsData;
    @SerializedName("status")
    private int status;

    /**
     * Null if the body has no "data" key, so check before reading records.
     */
    public ModelDashStuRecommendedProgramsData getData() {
        return modelDashStuRecommendedProgramsData;
    }

    public int getStatus() {
        return status;
    }
}
