package com.calmenex.stu.model;

/**
 * Response wrapper for the program list.
 */
public class ModelNewApplicationProgramResponse {

    @ld.b_2("data")
    private ModelNewApplicationProgramData data;

    @ld.b_2("status")
    private int status;

    /**
     * Null when no payload was filled.
     */
    public ModelNewApplicationProgramData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
