/*
 * Gson wrapper for the institution list call, pairing the integer "status" with
 * ModelNewApplicationInstitutionData under "data"; getData returns null when that key is missing.
 */
package com.calmenex.stu.model;

public class ModelNewApplicationInstitutionResponse {
    @com.google.gson.annotations.SerializedName("status")
    private int status;
    @com.google.gson.annotations.SerializedName("data")
    private ModelNewApplicationInstitutionData modelNewApplicationInstitutionData;

    public int getStatus() {
        return status;
    }

    public ModelNewApplicationInstitutionData getData() {
        return modelNewApplicationInstitutionData;
    }
}
