package com.calmenex.stu.model;

import java.util.List;

import ld.JsonName;

public class ModelApplicationTimelineData {
    /**
     * Stays null unless assigned. No empty-list default is supplied here.
     */
    @JsonName("timelineInfo")
    private List<ModelApplicationTimelineRecordInfo> timelineInfo;

    public List<ModelApplicationTimelineRecordInfo> getTimelineInfo() {
        return timelineInfo;
    }

}
