package com.calmenex.stu.model;

import ld.b_2;

/**
 * Status code plus the applications page. getData returns the field annotated "data".
 */
public class ModelApplicationsAcResponse {
    @b_2("data")
    private ModelApplicationsAcData modelApplicationsAcData;

    @b_2("status")
    private int status;

    public ModelApplicationsAcData getData(){
        return modelApplicationsAcData;
    }

    public int getStatus(){
        return status;
    }
}
