package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

public class ModelFilterStudyLevelsData {
    /**
     * Flag and list are separate fields. The list may be null even when the flag is true.
     */
    @b_2("hasRecordInfo")
    private boolean hasRecordInfo;
    @b_2("recordInfo")
    private List<ModelFilterStudyLevelsRecordInfo> recordInfo;

    public List<ModelFilterStudyLevelsRecordInfo> getRecordInfo() {
        return recordInfo;
    }

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }
}
