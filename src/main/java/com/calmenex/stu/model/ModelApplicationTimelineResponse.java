/*
 * Wraps a timeline reply as an int status and its data object, which stays null when the reply has
 * no data key.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationTimelineResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private ModelApplicationTimelineData modelApplicationTimelineData;

    public ModelApplicationTimelineData getData() {
        return modelApplicationTimelineData;
    }

    public int getStatus() {
        return status;
    }
}
