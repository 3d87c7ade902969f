package com.calmenex.stu.model;

import ld.b_2;

public class ModelDashStuRecommendedProgramsResponse {
    @b_2("data")
    private ModelDashStuRecommendedProgramsData modelDashStuRecommendedProgramsData;
    /**
     * Plain int status, 0 when never set. The data may be null, so check it before reading the
     * records.
     */
    @b_2("status")
    private int status;

    public ModelDashStuRecommendedProgramsData getData() {
        return modelDashStuRecommendedProgramsData;
    }

    public int getStatus() {
        return status;
    }
}
