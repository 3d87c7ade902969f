package com.calmenex.stu.model;

import com.calmenex.stu.mod.applicaion_timeline.LinesItem;

import java.util.List;

import ld.JsonName;

/**
 * One timeline step. estimated and actual are plain strings, not parsed times. The getters for
 * isHold and isCancelled repeat the prefix as isIsHold and isIsCancelled.
 */
public class ModelApplicationTimelineRecordInfo {

    @JsonName("status_code")
    private String statusCode;
    @JsonName("status")
    private String status;
    @JsonName("status_short")
    private String statusShort;
    @JsonName("estimated")
    private String estimated;
    @JsonName("actual")
    private String actual;
    /**
     * The flags are primitive booleans, so an unassigned flag reads as false, the same as an
     * explicit false.
     */
    @JsonName("in_time")
    private boolean inTime;
    @JsonName("has_color")
    private boolean hasColor;
    @JsonName("main_class")
    private String mainClass;
    @JsonName("is_hold")
    private boolean isHold;
    @JsonName("is_cancelled")
    private boolean isCancelled;
    @JsonName("has_remarks")
    private boolean hasRemarks;
    @JsonName("remarks")
    private String remarks;
    @JsonName("lines")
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
