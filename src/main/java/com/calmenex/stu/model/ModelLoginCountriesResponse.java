package com.calmenex.stu.model;

/**
 * Response wrapper for the country list.
 */
public class ModelLoginCountriesResponse {
    @ld.b_2("status")
    private int status;
    @ld.b_2("data")
    private ModelLoginCountriesData data;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no payload was filled.
     */
    public ModelLoginCountriesData getData() {
        return data;
    }
}
