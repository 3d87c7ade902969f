/*
 * Gson wrapper pairing the integer "status" with the ModelProgramsData under "data", which is null
 * when absent.
 */
package com.calmenex.stu.model;

public class ModelProgramsResponse {

    @com.google.gson.annotations.SerializedName("status")
    private int status;
    @com.google.gson.annotations.SerializedName("data")
    private ModelProgramsData modelProgramsData;

    public int getStatus() {
        return status;
    }

    public ModelProgramsData getData() {
        return modelProgramsData;
    }
}
