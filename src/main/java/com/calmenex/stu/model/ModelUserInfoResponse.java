package com.calmenex.stu.model;

import ld.b_2;

public class ModelUserInfoResponse {
    @b_2("data")
    private ModelUserInfoData modelUserInfoData;
    @b_2("status")
    private int status;

    /**
     * Null unless data was set; a status value alone does not prove it is present.
     */
    public ModelUserInfoData getData() {
        return modelUserInfoData;
    }
    public int getStatus() {
        return status;
    }
}
