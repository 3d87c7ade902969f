/*
 * Gson wrapper holding the integer "status" and the ModelNewApplicationCampusData payload found
 * under "data".
 */
package com.calmenex.stu.model;

public class ModelNewApplicationCampusResponse {

    @com.google.gson.annotations.SerializedName("status")
    private int status;
    @com.google.gson.annotations.SerializedName("data")
    private ModelNewApplicationCampusData modelNewApplicationCampusData;

    public int getStatus() {
        return status;
    }

    public ModelNewApplicationCampusData getData() {
        return modelNewApplicationCampusData;
    }
}
