/*
 * Decoded "data" object holding a hasPreferencesInfo flag and the list of preference records.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelGetPreferencesData {
    @SerializedName("hasPreferencesInfo")
    private boolean hasPreferencesInfo;
    @SerializedName("preferencesInfo")
    private List<ModelGetPreferencesRecordInfo> preferencesInfo;

    /**
     * Null when "preferencesInfo" is absent; the flag is not checked against it.
     */
    public List<ModelGetPreferencesRecordInfo> getPreferencesInfo() {
        return preferencesInfo;
    }

    public boolean isHasPreferencesInfo() {
        return hasPreferencesInfo;
    }
}
