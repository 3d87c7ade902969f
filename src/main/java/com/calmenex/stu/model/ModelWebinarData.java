/*
 * Pairs paging details from "metaInfo" with the webinar list from "recordsInfo"; getRecordsInfo
 * returns the stored list itself, not a copy.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelWebinarData {
    @SerializedName("metaInfo")
    private ModelWebinarMetaInfo modelWebinarMetaInfo;
    @SerializedName("recordsInfo")
    private List<ModelWebinarRecordsInfo> recordsInfo;

    public ModelWebinarMetaInfo getMetaInfo() {
        return modelWebinarMetaInfo;
    }

    public List<ModelWebinarRecordsInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
