/*
 * One status row with an id, a label, a count and a percentage.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashScoutSSInfo {
    @SerializedName("id")
    private int id;
    @SerializedName("status")
    private String status;
    @SerializedName("status_count")
    private int statusCount;
    /**
     * Declared int, so a fractional JSON value such as 12.5 makes Gson's decoding fail rather than
     * round.
     */
    @SerializedName("status_percentage")
    private int statusPercentage;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCount() {
        return statusCount;
    }

    public int getStatusPercentage() {
        return statusPercentage;
    }
}
