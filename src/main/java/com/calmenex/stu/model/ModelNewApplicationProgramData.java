/*
 * Holds the "recordsInfo" list of program entries; the list is null if the key is absent.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelNewApplicationProgramData {
    @com.google.gson.annotations.SerializedName("recordsInfo")
    private List<ModelNewApplicationProgramRecordInfo> recordsInfo;

    public List<ModelNewApplicationProgramRecordInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
