/*
 * Top-level envelope of the country list reply; getData returns null and getStatus returns 0 when
 * those keys are absent.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelSP1CollegeCountriesResponse {

    @SerializedName("data")
    private ModelSP1CollegeCountriesData data;

    @SerializedName("status")
    private int status;

    public ModelSP1CollegeCountriesData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
