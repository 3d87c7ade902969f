package com.calmenex.stu.model;

/**
 * Response wrapper for offers.
 */
public class ModelOffersResponse {

    @ld.b_2("data")
    private ModelOffersData modelOffersData;
    @ld.b_2("status")
    private int status;

    /**
     * Null when no payload was filled.
     */
    public ModelOffersData getData() {
        return modelOffersData;
    }

    public int getStatus() {
        return status;
    }
}
