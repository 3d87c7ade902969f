/*
 * Data block of the education reply, holding the hasRecordInfo flag and the recordInfo list; the
 * flag reads false and the list null if either key is absent.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSP3EducationData {

    @SerializedName("hasRecordInfo")
    private boolean hasRecord;

    @SerializedName("recordInfo")
    private java.util.List<ModelSP3EducationDataRecordInfo> recordInfoList;

    public List<ModelSP3EducationDataRecordInfo> getRecordInfoList() {
        return recordInfoList;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }
}
