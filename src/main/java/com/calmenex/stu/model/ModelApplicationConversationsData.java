package com.calmenex.stu.model;

import java.util.List;

import ld.JsonName;

public class ModelApplicationConversationsData {
    @JsonName("hasNewRecords")
    private boolean hasNewRecord;

    @JsonName("lastConversationId")
    private int lastConversationId;

    /**
     * Never initialised here, so getRecordsInfo returns null, not an empty list, if nothing
     * assigns it.
     */
    @JsonName("recordsInfo")
    private List<ModelApplicationConversationsRecordInfo> recordsInfo;

    @JsonName("metaInfo")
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
