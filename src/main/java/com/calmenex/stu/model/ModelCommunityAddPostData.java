/*
 * Holds the recordsInfo list of name and id pairs from an add-post reply; the list is null when
 * the key is absent.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelCommunityAddPostData {
    @SerializedName("recordsInfo")
    private List<ModelCommunityAddPostRecordInfo> recordsInfo;

    public List<ModelCommunityAddPostRecordInfo> getRecordsInfo(){
        return recordsInfo;
    }

}
