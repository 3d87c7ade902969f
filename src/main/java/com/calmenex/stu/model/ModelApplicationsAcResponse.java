/*
 * Wraps the applications listing reply: Gson fills the "data" section and the integer "status",
 * leaving null or 0 for a missing key.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationsAcResponse {
    @SerializedName("data")
    private ModelApplicationsAcData modelApplicationsAcData;

    @SerializedName("status")
    private int status;

    public ModelApplicationsAcData getData(){
        return modelApplicationsAcData;
    }

    public int getStatus(){
        return status;
    }
}
