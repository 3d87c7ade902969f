package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

public class ModelDashStuTopPrefCountriesData {
    /**
     * Nothing ties this flag to recordInfo. The list can be null or empty whatever the flag says.
     */
    @b_2("hasRecordInfo")
    private boolean hasRecordInfo;
    @b_2("recordInfo")
    private List<ModelDashStuTopPrefCountriesRecordsInfo> recordInfo;

    public List<ModelDashStuTopPrefCountriesRecordsInfo> getRecordInfo() {
        return recordInfo;
    }

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }
}
