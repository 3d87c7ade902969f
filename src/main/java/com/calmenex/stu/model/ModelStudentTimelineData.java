/*
 * Wraps the student timeline list and is Serializable, so its list, built by Gson as an ArrayList,
 * must stay serializable too.
 */
package com.calmenex.stu.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelStudentTimelineData implements Serializable {

    @SerializedName("timelineInfo")
    private List<ModelStudentTimelineInfo> timelineInfo;

    public List<ModelStudentTimelineInfo> getTimelineInfo() {
        return timelineInfo;
    }
}
