/*
 * Maps the data object of a staff reply to a hasStaffInfo flag and a list of staff records.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationStaffData {
    /**
     * Nothing ties this flag to the list below, so a null list must still be checked even when the
     * flag is true.
     */
    @SerializedName("hasStaffInfo")
    private boolean hasStaffInfo;

    @SerializedName("staffInfo")
    private List<ModelApplicationStaffRecordInfo> staffInfo;

    public List<ModelApplicationStaffRecordInfo> getStaffInfo() {
        return staffInfo;
    }

    public boolean isHasStaffInfo() {
        return hasStaffInfo;
    }
}
