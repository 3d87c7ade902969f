/*
 * Gson wrapper for the application-added call: the integer "status", with the
 * ModelNewApplicationAddedData payload under "data" (null when absent).
 */
package com.calmenex.stu.model;

public class ModelNewApplicationAddedResponse {

    @com.google.gson.annotations.SerializedName("status")
    private int status;

    @com.google.gson.annotations.SerializedName("data")
    private ModelNewApplicationAddedData modelNewApplicationAddedData;

    public int getStatus() {
        return status;
    }

    public ModelNewApplicationAddedData getData() {
        return modelNewApplicationAddedData;
    }
}
