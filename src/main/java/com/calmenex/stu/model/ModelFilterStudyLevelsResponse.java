/*
 * Top-level Gson response: an int status plus the ModelFilterStudyLevelsData under "data".
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelFilterStudyLevelsResponse {
    @SerializedName("data")
    private ModelFilterStudyLevelsData modelFilterStudyLevelsData;
    @SerializedName("status")
    private int status;

    /**
     * Null if the body has no "data" key.
     */
    public ModelFilterStudyLevelsData getData() {
        return modelFilterStudyLevelsData;
    }

    public int getStatus() {
        return status;
    }
}
