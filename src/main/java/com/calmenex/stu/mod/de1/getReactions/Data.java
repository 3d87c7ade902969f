/*
 * Holds a reaction-summary "data" object; hasRecordInfo is read from its own key rather than
 * derived from the list, so it can disagree with recordInfo.
 */
package com.calmenex.stu.mod.de1.getReactions;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link Data} class deals with the data field.
 */
public class Data {

    @SerializedName("hasRecordInfo")
    private boolean hasRecordInfo;

    @SerializedName("recordInfo")
    private List<RecordInfoItem> recordInfo;

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }

    public List<RecordInfoItem> getRecordInfo() {
        return recordInfo;
    }
}
