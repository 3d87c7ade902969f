/*
 * Envelope of the ETS reply, exposing the status code and the data block that Gson builds from the
 * data key.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelSP5ETSResponse {

    public ModelSP5ETSData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    @SerializedName("data")
    private ModelSP5ETSData data;

    @SerializedName("status")
    private int status;

}
