package com.calmenex.stu.model;

import ld.b_2;

/**
 * Status code plus the can-add payload, read through getData.
 */
public class ModelCanAddApplicationsResponse {
    @b_2("data")
    private ModelCanAddApplicationsData modelCanAddApplicationsData;

    @b_2("status")
    private int status;

    public ModelCanAddApplicationsData getData(){
        return modelCanAddApplicationsData;
    }

    public int getStatus(){
        return status;
    }

}
