/*
 * Envelope of the students list reply; the data key fills modelStudentsData, returned by getData,
 * and status defaults to 0 when absent.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelStudentsResponse {

    @SerializedName("data")
    private ModelStudentsData modelStudentsData;

    @SerializedName("status")
    private int status;

    public ModelStudentsData getData() {
        return modelStudentsData;
    }

    public int getStatus() {
        return status;
    }
}
