/*
 * Top-level Gson response: an int status plus the ModelFilterRangeSliderData under "data".
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelFilterRangeSliderResponse {
    @SerializedName("data")
    private ModelFilterRangeSliderData modelFilterRangeSliderData;
    @SerializedName("status")
    private int status;

    /**
     * Null if the body has no "data" key.
     */
    public ModelFilterRangeSliderData getData() {
        return modelFilterRangeSliderData;
    }

    public int getStatus() {
        return status;
    }
}
