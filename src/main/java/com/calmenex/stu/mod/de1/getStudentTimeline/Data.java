package com.calmenex.stu.mod.de1.getStudentTimeline;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link Data} class deals with the data field.
 */
public class Data {

    @SerializedName("timelineInfo")
    private List<TimelineInfoItem> timelineInfo;

    /**
     * Returns the list itself; null, not empty, when unassigned.
     */
    public List<TimelineInfoItem> getTimelineInfo() {
        return timelineInfo;
    }
}
