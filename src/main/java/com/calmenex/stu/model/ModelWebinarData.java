package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

public class ModelWebinarData {
    @b_2("metaInfo")
    private ModelWebinarMetaInfo modelWebinarMetaInfo;
    @b_2("recordsInfo")
    private List<ModelWebinarRecordsInfo> recordsInfo;

    public ModelWebinarMetaInfo getMetaInfo() {
        return modelWebinarMetaInfo;
    }

    /**
     * The list may be null rather than empty, so check before iterating.
     */
    public List<ModelWebinarRecordsInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
