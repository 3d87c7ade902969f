/*
 * Decoded "data" object for intake filters: a hasRecordInfo flag and the list of intake records.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelFilterIntakeData {
    @SerializedName("hasRecordInfo")
    private boolean hasRecordInfo;
    @SerializedName("recordInfo")
    private List<ModelFilterIntakeRecordInfo> recordInfo;

    /**
     * Can be null even when the flag is true.
     */
    public List<ModelFilterIntakeRecordInfo> getRecordInfo() {
        return recordInfo;
    }

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }
}
