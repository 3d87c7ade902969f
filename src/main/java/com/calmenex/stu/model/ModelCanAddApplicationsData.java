package com.calmenex.stu.model;

import ld.b_2;

/**
 * canAddApplication and hasStaffInfo are independent booleans. Nothing here ties getStaffInfo's
 * result to hasStaffInfo, so check it for null before use.
 */
public class ModelCanAddApplicationsData {
    @b_2("canAddApplication")
    private boolean canAddApplication;

    @b_2("staffInfo")
    private ModelCanAddApplicationsStaffInfo modelCanAddApplicationsStaffInfo;

    @b_2("studentId")
    private int studentId;

    @b_2("hasStaffInfo")
    private boolean hasStaffInfo;

    public ModelCanAddApplicationsStaffInfo getStaffInfo(){
        return modelCanAddApplicationsStaffInfo;
    }

    public int getStudentId(){
        return studentId;
    }

    public boolean isCanAddApplication(){
        return canAddApplication;
    }

    public boolean isHasStaffInfo(){
        return hasStaffInfo;
    }
}
