package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

public class ModelSP5ETSData {

    public List<ModelSP5ETSDataRecordInfo> getRecordInfoList() {
        return recordInfoList;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }

    @b_2("hasRecordInfo")
    private boolean hasRecord;

    /**
     * No code here assigns this list or ties it to hasRecord, so check it for null before
     * iterating.
     */
    @b_2("recordInfo")
    private List<ModelSP5ETSDataRecordInfo> recordInfoList;

}
