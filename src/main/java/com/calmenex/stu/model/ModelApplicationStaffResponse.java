package com.calmenex.stu.model;

import ld.JsonName;

public class ModelApplicationStaffResponse {
    @JsonName("status")
    private int status;
    /**
     * getData returns null unless this field is assigned. Check it before reading further.
     */
    @JsonName("data")
    private ModelApplicationStaffData modelApplicationStaffData;

    public ModelApplicationStaffData getData() {
        return modelApplicationStaffData;
    }

    public int getStatus() {
        return status;
    }
}
