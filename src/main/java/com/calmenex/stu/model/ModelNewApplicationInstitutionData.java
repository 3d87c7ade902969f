/*
 * Holds the "recordsInfo" list of institution entries; the list is null if the key is absent.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelNewApplicationInstitutionData {
    @com.google.gson.annotations.SerializedName("recordsInfo")
    private List<ModelNewApplicationInstitutionRecordInfo> recordsInfo;

    public List<ModelNewApplicationInstitutionRecordInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
