/*
 * Decoded "data" object: a hasRecordInfo flag and the list of preferred-country records.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelDashStuTopPrefCountriesData {
    @SerializedName("hasRecordInfo")
    private boolean hasRecordInfo;
    @SerializedName("recordInfo")
    private List<ModelDashStuTopPrefCountriesRecordsInfo> recordInfo;

    /**
     * Flag and list decode separately; the list can be null whatever the flag says.
     */
    public List<ModelDashStuTopPrefCountriesRecordsInfo> getRecordInfo() {
        return recordInfo;
    }

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }
}
