package com.calmenex.stu.model;

import ld.b_2;

public class ModelDashScoutSSResponse {
    @b_2("data")
    private ModelDashScoutSSData modelDashScoutSSData;
    /**
     * Plain int status, 0 when never set. The data may be null.
     */
    @b_2("status")
    private int status;

    public ModelDashScoutSSData getData() {
        return modelDashScoutSSData;
    }

    public int getStatus() {
        return status;
    }
}
