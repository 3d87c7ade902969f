package com.calmenex.stu.model;

/**
 * Response wrapper for the program list.
 */
public class ModelProgramsResponse {

    @ld.b_2("status")
    private int status;
    @ld.b_2("data")
    private ModelProgramsData modelProgramsData;

    public int getStatus() {
        return status;
    }

    /**
     * Null when no payload was filled.
     */
    public ModelProgramsData getData() {
        return modelProgramsData;
    }
}
