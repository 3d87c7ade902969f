/*
 * Gson-mapped body holding a list of "recordsInfo" items and the "metaInfo" paging block; either
 * is null when its key is absent.
 */
package com.calmenex.stu.mod.de1;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("recordsInfo")
    private List<RecordsInfoItem> recordsInfo;

    @SerializedName("metaInfo")
    private MetaInfo metaInfo;

    public List<RecordsInfoItem> getRecordsInfo(){
        return recordsInfo;
    }

    public MetaInfo getMetaInfo(){
        return metaInfo;
    }
}
