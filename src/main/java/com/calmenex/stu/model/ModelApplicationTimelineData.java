/*
 * Maps the data object of a timeline reply to one list of timeline entries, which is null when the
 * timelineInfo key is absent.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationTimelineData {
    @SerializedName("timelineInfo")
    private List<ModelApplicationTimelineRecordInfo> timelineInfo;

    public List<ModelApplicationTimelineRecordInfo> getTimelineInfo() {
        return timelineInfo;
    }

}
