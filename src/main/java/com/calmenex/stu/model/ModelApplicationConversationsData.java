/*
 * Maps the data object of a conversations reply for Gson: a new-records flag, the last
 * conversation id, a page of records and paging metadata, all read through getters.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationConversationsData {
    /**
     * The JSON key is plural while the field is singular. Gson matches by the annotation, so the
     * field may be renamed but the key string may not.
     */
    @SerializedName("hasNewRecords")
    private boolean hasNewRecord;

    @SerializedName("lastConversationId")
    private int lastConversationId;

    @SerializedName("recordsInfo")
    private List<ModelApplicationConversationsRecordInfo> recordsInfo;

    @SerializedName("metaInfo")
    private ModelApplicationConversationsMetaInfo modelApplicationConversationsMetaInfo;


    public int getLastConversationId() {
        return lastConversationId;
    }

    public ModelApplicationConversationsMetaInfo getMetaInfo() {
        return modelApplicationConversationsMetaInfo;
    }

    public List<ModelApplicationConversationsRecordInfo> getRecordsInfo() {
        return recordsInfo;
    }

    public boolean isHasNewRecord() {
        return hasNewRecord;
    }
}
