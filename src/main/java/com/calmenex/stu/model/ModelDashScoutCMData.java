/*
 * Holds the decoded "data" object: a hasManagerInfo flag and the nested managerInfo record.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashScoutCMData {
    @SerializedName("hasManagerInfo")
    private boolean hasManagerInfo;
    @SerializedName("managerInfo")
    private ModelDashScoutCMInfo modelDashScoutCMInfo;

    /**
     * Null when "managerInfo" is missing, regardless of the flag.
     */
    public ModelDashScoutCMInfo getManagerInfo() {
        return modelDashScoutCMInfo;
    }

    public boolean isHasManagerInfo() {
        return hasManagerInfo;
    }
}
