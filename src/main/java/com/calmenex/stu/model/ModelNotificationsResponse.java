/*
 * Gson wrapper holding the integer "status" and the ModelNotificationsData under "data", which is
 * null when absent.
 */
package com.calmenex.stu.model;

public class ModelNotificationsResponse {

    @com.google.gson.annotations.SerializedName("status")
    private int status;
    @com.google.gson.annotations.SerializedName("data")
    private ModelNotificationsData modelNotificationsData;

    public int getStatus() {
        return status;
    }

    public ModelNotificationsData getData() {
        return modelNotificationsData;
    }

}
