/*
 * Gson wrapper holding the integer "status" and the ModelNewApplicationIntakeData payload under
 * "data", which is null when absent.
 */
package com.calmenex.stu.model;

public class ModelNewApplicationIntakeResponse {

    @com.google.gson.annotations.SerializedName("status")
    private int status;
    @com.google.gson.annotations.SerializedName("data")
    private ModelNewApplicationIntakeData modelNewApplicationIntakeData;

    public int getStatus() {
        return status;
    }

    public ModelNewApplicationIntakeData getData() {
        return modelNewApplicationIntakeData;
    }
}
