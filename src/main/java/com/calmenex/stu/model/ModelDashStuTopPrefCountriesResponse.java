package com.calmenex.stu.model;

import ld.b_2;

public class ModelDashStuTopPrefCountriesResponse {
    @b_2("data")
    private ModelDashStuTopPrefCountriesData modelDashStuTopPrefCountriesData;
    /**
     * Plain int status, 0 when never set. The data may be null.
     */
    @b_2("status")
    private int status;

    public ModelDashStuTopPrefCountriesData getData() {
        return modelDashStuTopPrefCountriesData;
    }

    public int getStatus() {
        return status;
    }
}
