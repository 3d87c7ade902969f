package com.calmenex.stu.model;

import ld.b_2;

public class ModelDashScoutCMData {
    /**
     * Nothing ties this flag to the info field, so the info may still be null.
     */
    @b_2("hasManagerInfo")
    private boolean hasManagerInfo;
    @b_2("managerInfo")
    private ModelDashScoutCMInfo modelDashScoutCMInfo;

    public ModelDashScoutCMInfo getManagerInfo() {
        return modelDashScoutCMInfo;
    }

    public boolean isHasManagerInfo() {
        return hasManagerInfo;
    }
}
