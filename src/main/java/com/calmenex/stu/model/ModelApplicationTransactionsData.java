/*
 * Maps the data object of a transactions reply to a list of records and one paging metadata
 * object, each bound to its JSON key.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationTransactionsData {

    @SerializedName("recordsInfo")
    private List<ModelApplicationTransactionsRecordInfo> recordsInfo;

    /**
     * The long field name is linked by the metaInfo key and exposed through the shorter
     * getMetaInfo getter.
     */
    @SerializedName("metaInfo")
    private ModelApplicationTransactionsMetaInfo modelApplicationTransactionsMetaInfo;

    public ModelApplicationTransactionsMetaInfo getMetaInfo() {
        return modelApplicationTransactionsMetaInfo;
    }

    public List<ModelApplicationTransactionsRecordInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
