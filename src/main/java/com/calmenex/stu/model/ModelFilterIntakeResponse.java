package com.calmenex.stu.model;

import ld.b_2;

public class ModelFilterIntakeResponse {
    @b_2("data")
    private ModelFilterIntakeData modelFilterIntakeData;
    /**
     * Plain int status, 0 when never set. The data may be null.
     */
    @b_2("status")
    private int status;

    public ModelFilterIntakeData getData() {
        return modelFilterIntakeData;
    }

    public int getStatus() {
        return status;
    }
}
