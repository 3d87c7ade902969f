/*
 * Envelope of the interests reply: a status code plus the data block, left at 0 and null when
 * missing.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelSP2InterestsResponse {

    @SerializedName("data")
    private ModelSP2InterestsData data;

    @SerializedName("status")
    private int status;

    public ModelSP2InterestsData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
