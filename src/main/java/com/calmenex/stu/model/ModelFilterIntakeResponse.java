/*
 * Top-level Gson response: an int status plus the ModelFilterIntakeData under "data".
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelFilterIntakeResponse {
    @SerializedName("data")
    private ModelFilterIntakeData modelFilterIntakeData;
    @SerializedName("status")
    private int status;

    /**
     * Null if the body has no "data" key.
     */
    public ModelFilterIntakeData getData() {
        return modelFilterIntakeData;
    }

    public int getStatus() {
        return status;
    }
}
