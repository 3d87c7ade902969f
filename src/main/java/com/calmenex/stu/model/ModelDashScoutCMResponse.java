package com.calmenex.stu.model;

import ld.b_2;

public class ModelDashScoutCMResponse {
    @b_2("data")
    private ModelDashScoutCMData modelDashScoutCMData;
    /**
     * Plain int status, 0 when never set. The data may be null.
     */
    @b_2("status")
    private int status;

    public ModelDashScoutCMData getData() {
        return modelDashScoutCMData;
    }

    public int getStatus() {
        return status;
    }
}
