/*
 * Holds the "recordInfo" array of country entries and the "hasRecordInfo" flag, both filled by
 * Gson. The flag is read exactly as sent and is never checked against whether the list is null or
 * empty.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelLoginCountriesData {

    @com.google.gson.annotations.SerializedName("recordInfo")
    private List<ModelLoginCountriesDataRecordInfo> recordInfoList;
    @com.google.gson.annotations.SerializedName("hasRecordInfo")
    private boolean hasRecord;

    public List<ModelLoginCountriesDataRecordInfo> getRecordInfoList() {
        return recordInfoList;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }
}
