/*
 * Gson wraps the login-country payload here: the integer "status" plus a ModelLoginCountriesData
 * under "data", which is null when that key is absent.
 */
package com.calmenex.stu.model;

public class ModelLoginCountriesResponse {
    @com.google.gson.annotations.SerializedName("status")
    private int status;
    @com.google.gson.annotations.SerializedName("data")
    private ModelLoginCountriesData data;

    public int getStatus() {
        return status;
    }

    public ModelLoginCountriesData getData() {
        return data;
    }
}
