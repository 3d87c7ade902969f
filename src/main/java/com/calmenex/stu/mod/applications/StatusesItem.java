/*
 * Gson model of one status step: its names, actual and estimated values as strings, three flags,
 * styling and remarks, and a nested list of LinesItem entries from the same package.
 */
package com.calmenex.stu.mod.applications;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StatusesItem {

    @SerializedName("status")
    private String status;

    @SerializedName("status_short")
    private String statusShort;

    @SerializedName("actual")
    private String actual;

    @SerializedName("estimated")
    private String estimated;

    /**
     * The three booleans read false whenever their keys are missing, so a missing in_time cannot
     * be told apart from false.
     */
    @SerializedName("in_time")
    private boolean inTime;

    @SerializedName("is_hold")
    private boolean isHold;

    @SerializedName("has_color")
    private boolean hasColor;

    @SerializedName("testing_color")
    private String testingColor;

    @SerializedName("main_class")
    private String mainClass;

    @SerializedName("remarks")
    private String remarks;

    /**
     * Null, not empty, when the lines key is absent.
     */
    @SerializedName("lines")
    private List<LinesItem> lines;

    public String getStatus() {
        return status;
    }

    public String getStatusShort() {
        return statusShort;
    }

    public String getActual() {
        return actual;
    }

    public String getEstimated() {
        return estimated;
    }

    public boolean isInTime() {
        return inTime;
    }

    public boolean isIsHold() {
        return isHold;
    }

    public boolean isHasColor() {
        return hasColor;
    }

    public String getTestingColor() {
        return testingColor;
    }

    public String getMainClass() {
        return mainClass;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<LinesItem> getLines() {
        return lines;
    }
}
