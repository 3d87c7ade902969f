package com.calmenex.stu.mod.de1.getReactions;

import java.util.List;

import ld.b_2;

/**
 * A {@link Data} class deals with the data field.
 */
public class Data {

    /**
     * Nothing here keeps hasRecordInfo in step with whether recordInfo is null or empty.
     */
    @b_2("hasRecordInfo")
    private boolean hasRecordInfo;

    @b_2("recordInfo")
    private List<RecordInfoItem> recordInfo;

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }

    public List<RecordInfoItem> getRecordInfo() {
        return recordInfo;
    }
}
