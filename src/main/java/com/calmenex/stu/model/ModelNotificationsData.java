/*
 * Notification list payload: a ModelNotificationsMetaInfo object, a list of
 * ModelNotificationsFilterInfoItem entries, a "hasRecordsInfo" flag and the records themselves.
 * The meta and filter types come from the notifications package, while the record type lives in
 * this package. The flag is read as sent and is never checked against the records list.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.notifications.ModelNotificationsFilterInfoItem;
import com.calmenex.stu.mod.notifications.ModelNotificationsMetaInfo;

import java.util.List;

public class ModelNotificationsData {

    @com.google.gson.annotations.SerializedName("metaInfo")
    private ModelNotificationsMetaInfo modelNotificationsMetaInfo;
    @com.google.gson.annotations.SerializedName("filtersInfo")
    private List<ModelNotificationsFilterInfoItem> filtersInfo;
    @com.google.gson.annotations.SerializedName("hasRecordsInfo")
    private boolean hasRecordsInfo;
    /**
     * Null when "recordsInfo" is missing, even if the flag above is true.
     */
    @com.google.gson.annotations.SerializedName("recordsInfo")
    private List<ModelNotificationsRecordInfoItem> recordsInfo;

    public ModelNotificationsMetaInfo getMetaInfo() {
        return modelNotificationsMetaInfo;
    }

    public List<ModelNotificationsFilterInfoItem> getFiltersInfo() {
        return filtersInfo;
    }

    public boolean isHasRecordsInfo() {
        return hasRecordsInfo;
    }

    public List<ModelNotificationsRecordInfoItem> getRecordsInfo() {
        return recordsInfo;
    }
}
