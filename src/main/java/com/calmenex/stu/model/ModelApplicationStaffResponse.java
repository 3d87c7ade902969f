/*
 * Wraps a staff reply as an int status and its data object; getData is null if the reply has no
 * data key.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationStaffResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private ModelApplicationStaffData modelApplicationStaffData;

    public ModelApplicationStaffData getData() {
        return modelApplicationStaffData;
    }

    public int getStatus() {
        return status;
    }
}
