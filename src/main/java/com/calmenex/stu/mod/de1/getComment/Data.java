package com.calmenex.stu.mod.de1.getComment;

import java.util.List;

import ld.b_2;

/**
 * A {@link Data} class deals with the data field.
 */
public class Data {

    @b_2("recordsInfo")
    private List<RecordsInfoItem> recordsInfo;

    @b_2("metaInfo")
    private MetaInfo metaInfo;

    /**
     * Returns the stored list itself, not a copy, and null until something assigns it.
     */
    public List<RecordsInfoItem> getRecordsInfo() {
        return recordsInfo;
    }

    public MetaInfo getMetaInfo() {
        return metaInfo;
    }
}
