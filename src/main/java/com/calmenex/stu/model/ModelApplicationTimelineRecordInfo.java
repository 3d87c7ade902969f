/*
 * Maps one timeline step from JSON with Gson. It holds a status code, full and short status text,
 * estimated and actual values, a main class string and remarks. It also holds flags for timing,
 * colour, hold, cancellation and remarks, plus a list of line items.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.applicaion_timeline.LinesItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationTimelineRecordInfo {

    @SerializedName("status_code")
    private String statusCode;
    @SerializedName("status")
    private String status;
    @SerializedName("status_short")
    private String statusShort;
    /**
     * estimated and actual stay Strings as received. Nothing here compares them, and inTime is
     * read from its own key rather than computed.
     */
    @SerializedName("estimated")
    private String estimated;
    @SerializedName("actual")
    private String actual;
    @SerializedName("in_time")
    private boolean inTime;
    @SerializedName("has_color")
    private boolean hasColor;
    @SerializedName("main_class")
    private String mainClass;
    /**
     * The field itself starts with is, so its getter is named isIsHold; isCancelled likewise gets
     * isIsCancelled.
     */
    @SerializedName("is_hold")
    private boolean isHold;
    @SerializedName("is_cancelled")
    private boolean isCancelled;
    @SerializedName("has_remarks")
    private boolean hasRemarks;
    @SerializedName("remarks")
    private String remarks;
    /**
     * Null when the lines key is absent; each element is a LinesItem filled in the same Gson pass.
     */
    @SerializedName("lines")
    private List<LinesItem> lines;

    public String getActual() {
        return actual;
    }

    public String getEstimated() {
        return estimated;
    }

    public List<LinesItem> getLines() {
        return lines;
    }

    public String getMainClass() {
        return mainClass;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusShort() {
        return statusShort;
    }

    public boolean isHasColor() {
        return hasColor;
    }

    public boolean isHasRemarks() {
        return hasRemarks;
    }

    public boolean isInTime() {
        return inTime;
    }

    public boolean isIsCancelled() {
        return isCancelled;
    }

    public boolean isIsHold() {
        return isHold;
    }
}
