package com.calmenex.stu.model;

/**
 * Response wrapper for the institution list.
 */
public class ModelNewApplicationInstitutionResponse {
    @ld.b_2("status")
    private int status;
    @ld.b_2("data")
    private ModelNewApplicationInstitutionData modelNewApplicationInstitutionData;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no payload was filled.
     */
    public ModelNewApplicationInstitutionData getData() {
        return modelNewApplicationInstitutionData;
    }
}
