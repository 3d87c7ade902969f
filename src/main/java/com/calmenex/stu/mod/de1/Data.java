package com.calmenex.stu.mod.de1;

import java.util.List;

import ld.b_2;

/**
 * recordsInfo and metaInfo stay null, not empty, when never assigned.
 */
public class Data {
    @b_2("recordsInfo")
    private List<RecordsInfoItem> recordsInfo;

    @b_2("metaInfo")
    private MetaInfo metaInfo;

    public List<RecordsInfoItem> getRecordsInfo(){
        return recordsInfo;
    }

    public MetaInfo getMetaInfo(){
        return metaInfo;
    }
}
