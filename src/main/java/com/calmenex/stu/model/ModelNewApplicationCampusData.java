/*
 * Pairs the "recordsInfo" list of campus entries with a single "institutionInfo" object, so one
 * response carries the campuses together with the institution they are listed under.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelNewApplicationCampusData {

    @com.google.gson.annotations.SerializedName("recordsInfo")
    private List<ModelNewApplicationCampusRecordInfo> recordsInfo;
    @com.google.gson.annotations.SerializedName("institutionInfo")
    private ModelNewApplicationCampusInsInfo modelNewApplicationCampusInsInfo;

    public List<ModelNewApplicationCampusRecordInfo> getRecordsInfo() {
        return recordsInfo;
    }

    /**
     * Returns the "institutionInfo" object, which is null if the key is missing.
     */
    public ModelNewApplicationCampusInsInfo getInstitutionInfo() {
        return modelNewApplicationCampusInsInfo;
    }
}
