/*
 * Wraps the can-add-application reply, with Gson filling the "data" object and the integer
 * "status"; a missing key leaves null or 0.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelCanAddApplicationsResponse {
    @SerializedName("data")
    private ModelCanAddApplicationsData modelCanAddApplicationsData;

    @SerializedName("status")
    private int status;

    public ModelCanAddApplicationsData getData(){
        return modelCanAddApplicationsData;
    }

    public int getStatus(){
        return status;
    }

}
