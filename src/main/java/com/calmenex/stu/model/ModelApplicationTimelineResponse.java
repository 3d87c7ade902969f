package com.calmenex.stu.model;

import ld.JsonName;

public class ModelApplicationTimelineResponse {
    @JsonName("status")
    private int status;
    /**
     * getData returns null unless this field is assigned. status is an int and defaults to 0.
     */
    @JsonName("data")
    private ModelApplicationTimelineData modelApplicationTimelineData;

    public ModelApplicationTimelineData getData() {
        return modelApplicationTimelineData;
    }

    public int getStatus() {
        return status;
    }
}
