/*
 * Top-level Gson response: an int status plus the ModelDashStuTopPrefCountriesData under "data".
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashStuTopPrefCountriesResponse {
    @SerializedName("data")
    private ModelDashStuTopPrefCountriesData modelDashStuTopPrefCountriesData;
    @SerializedName("status")
    private int status;

    /**
     * Null if the body has no "data" key.
     */
    public ModelDashStuTopPrefCountriesData getData() {
        return modelDashStuTopPrefCountriesData;
    }

    public int getStatus() {
        return status;
    }
}
