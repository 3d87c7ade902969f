package com.calmenex.stu.model;

import com.calmenex.stu.mod.notifications.ModelNotificationsFilterInfoItem;
import com.calmenex.stu.mod.notifications.ModelNotificationsMetaInfo;

import java.util.List;

/**
 * Notification list payload. The meta and filter types come from the notifications package.
 */
public class ModelNotificationsData {

    @ld.b_2("metaInfo")
    private ModelNotificationsMetaInfo modelNotificationsMetaInfo;
    @ld.b_2("filtersInfo")
    private List<ModelNotificationsFilterInfoItem> filtersInfo;
    /**
     * The flag is stored apart from the list. Check recordsInfo for null as well.
     */
    @ld.b_2("hasRecordsInfo")
    private boolean hasRecordsInfo;
    @ld.b_2("recordsInfo")
    private List<ModelNotificationsRecordInfoItem> recordsInfo;

    public ModelNotificationsMetaInfo getMetaInfo() {
        return modelNotificationsMetaInfo;
    }

    /**
     * Each getter returns the live reference or null, with no copy.
     */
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
