package com.calmenex.stu.model;

import com.calmenex.stu.mod.dash_stu_uni.Data;

import ld.b_2;

public class ModelDashStuUniResponse {
    /**
     * Unlike the other responses here, the data type comes from the dash_stu_uni package. It may
     * be null.
     */
    @b_2("data")
    private Data data;
    @b_2("status")
    private int status;

    public Data getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
