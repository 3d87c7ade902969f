/*
 * Envelope of the timeline reply; the data key fills a field named modelStudentTimelineData that
 * getData returns, null when the key is absent.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelStudentTimelineResponse {

    public ModelStudentTimelineData getData() {
        return modelStudentTimelineData;
    }

    public int getStatus() {
        return status;
    }

    @SerializedName("data")
    private ModelStudentTimelineData modelStudentTimelineData;

    @SerializedName("status")
    private int status;

}
