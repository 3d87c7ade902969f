package com.calmenex.stu.model;

/**
 * Response wrapper for the campus list.
 */
public class ModelNewApplicationCampusResponse {

    @ld.b_2("status")
    private int status;
    @ld.b_2("data")
    private ModelNewApplicationCampusData modelNewApplicationCampusData;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no payload was filled.
     */
    public ModelNewApplicationCampusData getData() {
        return modelNewApplicationCampusData;
    }
}
