package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

public class ModelGetPreferencesData {
    /**
     * Nothing ties this flag to the list. The list can be null or empty whatever the flag says.
     */
    @b_2("hasPreferencesInfo")
    private boolean hasPreferencesInfo;
    @b_2("preferencesInfo")
    private List<ModelGetPreferencesRecordInfo> preferencesInfo;

    public List<ModelGetPreferencesRecordInfo> getPreferencesInfo() {
        return preferencesInfo;
    }

    public boolean isHasPreferencesInfo() {
        return hasPreferencesInfo;
    }
}
