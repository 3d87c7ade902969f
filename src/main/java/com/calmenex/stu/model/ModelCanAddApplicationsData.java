/*
 * Holds whether an application may be added for a student, that student's id, and a staff contact
 * to show, as Gson maps them from the reply's data object.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelCanAddApplicationsData {
    @SerializedName("canAddApplication")
    private boolean canAddApplication;

    @SerializedName("staffInfo")
    private ModelCanAddApplicationsStaffInfo modelCanAddApplicationsStaffInfo;

    @SerializedName("studentId")
    private int studentId;

    /**
     * A separate flag from the staffInfo object; nothing here ensures staffInfo is non-null when
     * this is true, so check both.
     */
    @SerializedName("hasStaffInfo")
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
