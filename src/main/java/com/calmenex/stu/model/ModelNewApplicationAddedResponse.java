package com.calmenex.stu.model;

/**
 * Response wrapper for the added-application result.
 */
public class ModelNewApplicationAddedResponse {

    @ld.b_2("status")
    private int status;

    @ld.b_2("data")
    private ModelNewApplicationAddedData modelNewApplicationAddedData;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no payload was filled.
     */
    public ModelNewApplicationAddedData getData() {
        return modelNewApplicationAddedData;
    }
}
