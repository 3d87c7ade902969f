/*
 * Gson maps a JSON object onto this class: the integer "status" and a nested "data" object of type
 * ModelGetPreferencesData, and each getter returns the parsed field as it is; if "data" is absent,
 * getData returns null.
 */
package com.calmenex.stu.model;

public class ModelGetPreferencesResponse {

    @com.google.gson.annotations.SerializedName("data")
    private ModelGetPreferencesData modelGetPreferencesData;
    @com.google.gson.annotations.SerializedName("status")
    private int status;

    public ModelGetPreferencesData getData() {
        return modelGetPreferencesData;
    }

    public int getStatus() {
        return status;
    }

}
