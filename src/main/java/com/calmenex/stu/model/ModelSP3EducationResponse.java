/*
 * Envelope of the education reply, pairing the status code with the data block that Gson fills
 * from the data key.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelSP3EducationResponse {

    @SerializedName("data")
    private ModelSP3EducationData data;

    @SerializedName("status")
    private int status;

    public ModelSP3EducationData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
