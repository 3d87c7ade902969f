/*
 * Data block of the ETS reply; Gson reads the hasRecordInfo flag and recordInfo list by annotated
 * key, so the fields' position after the getters does not matter.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSP5ETSData {

    public List<ModelSP5ETSDataRecordInfo> getRecordInfoList() {
        return recordInfoList;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }

    @SerializedName("hasRecordInfo")
    private boolean hasRecord;

    @SerializedName("recordInfo")
    private List<ModelSP5ETSDataRecordInfo> recordInfoList;

}
