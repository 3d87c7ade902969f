/*
 * Holds one timeline entry parsed by Gson; the getters pass every value through unchanged, and
 * status here is a String, unlike the int status on the response wrappers.
 */
package com.calmenex.stu.mod.de1.getStudentTimeline;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link TimelineInfoItem} class deals with the timelineInfo item.
 */
public class TimelineInfoItem {

    @SerializedName("unique_string")
    private String uniqueString;

    /**
     * statusDate stays the raw string from status_date; nothing here parses it or orders entries
     * by it.
     */
    @SerializedName("status_date")
    private String statusDate;

    @SerializedName("flag")
    private int flag;

    @SerializedName("title")
    private String title;

    @SerializedName("remarks")
    private String remarks;

    @SerializedName("status")
    private String status;

    public String getUniqueString() {
        return uniqueString;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public int getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }
}
