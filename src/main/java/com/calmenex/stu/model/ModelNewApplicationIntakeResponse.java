package com.calmenex.stu.model;

/**
 * Response wrapper for the intake list.
 */
public class ModelNewApplicationIntakeResponse {

    @ld.b_2("status")
    private int status;
    @ld.b_2("data")
    private ModelNewApplicationIntakeData modelNewApplicationIntakeData;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no payload was filled.
     */
    public ModelNewApplicationIntakeData getData() {
        return modelNewApplicationIntakeData;
    }
}
