package com.calmenex.stu.model;

import ld.b_2;

public class ModelDashScoutSummaryResponse {
    @b_2("data")
    private ModelDashScoutSummaryData modelDashScoutSummaryData;
    /**
     * Plain int status, 0 when never set. The data may be null.
     */
    @b_2("status")
    private int status;

    public ModelDashScoutSummaryData getData() {
        return modelDashScoutSummaryData;
    }

    public int getStatus() {
        return status;
    }
}
