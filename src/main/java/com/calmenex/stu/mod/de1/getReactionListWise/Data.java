/*
 * Holds the "data" object that GetReactionListWiseResponse carries: reaction records plus paging
 * details, null when absent, using this package's own item and MetaInfo types.
 */
package com.calmenex.stu.mod.de1.getReactionListWise;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link Data} class deals with the data field.
 */
public class Data {

    @SerializedName("recordsInfo")
    private List<RecordsInfoItem> recordsInfo;

    @SerializedName("metaInfo")
    private MetaInfo metaInfo;

    public List<RecordsInfoItem> getRecordsInfo() {
        return recordsInfo;
    }

    public MetaInfo getMetaInfo() {
        return metaInfo;
    }
}
