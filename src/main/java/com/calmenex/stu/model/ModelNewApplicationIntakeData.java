/*
 * Holds the "recordsInfo" list of intake entries; the list is null if the key is absent.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelNewApplicationIntakeData {

    @com.google.gson.annotations.SerializedName("recordsInfo")
    private List<ModelNewApplicationIntakeRecordsInfo> recordsInfo;

    public List<ModelNewApplicationIntakeRecordsInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
