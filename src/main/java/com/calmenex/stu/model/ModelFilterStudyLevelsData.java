/*
 * Decoded "data" object for study-level filters: a hasRecordInfo flag and a list of study-level
 * records.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelFilterStudyLevelsData {
    @SerializedName("hasRecordInfo")
    private boolean hasRecordInfo;
    @SerializedName("recordInfo")
    private List<ModelFilterStudyLevelsRecordInfo> recordInfo;

    /**
     * Null when "recordInfo" is absent, whatever the flag says.
     */
    public List<ModelFilterStudyLevelsRecordInfo> getRecordInfo() {
        return recordInfo;
    }

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }
}
