package com.calmenex.stu.model;

import ld.b_2;

/**
 * Unlike the data it wraps, this wrapper is not Serializable.
 */
public class ModelStudentTimelineResponse {

    public ModelStudentTimelineData getData() {
        return modelStudentTimelineData;
    }

    public int getStatus() {
        return status;
    }

    @b_2("data")
    private ModelStudentTimelineData modelStudentTimelineData;

    @b_2("status")
    private int status;

}
