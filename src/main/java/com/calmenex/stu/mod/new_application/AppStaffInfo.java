/*
 * Gson model for a staff assignment on an application: the application, college and student ids,
 * the currently assigned user's id and type, and the user id and type it was transferred from.
 * Every id is a primitive int, so a key missing from the JSON reads as 0 rather than null.
 */
package com.calmenex.stu.mod.new_application;

import com.google.gson.annotations.SerializedName;

public class AppStaffInfo {

    @SerializedName("applicationID")
    private int applicationID;

    @SerializedName("collegeID")
    private int collegeID;

    /**
     * An integer marker rather than a boolean, so callers compare it numerically.
     */
    @SerializedName("new_assigned")
    private int newAssigned;

    @SerializedName("studentID")
    private int studentID;

    @SerializedName("transfer_from_userID")
    private int transferFromUserID;

    @SerializedName("transfer_from_user_type")
    private String transferFromUserType;

    @SerializedName("userID")
    private int userID;

    @SerializedName("user_type")
    private String userType;


    //GETTERS

    public int getApplicationID() {
        return applicationID;
    }

    public int getCollegeID() {
        return collegeID;
    }

    public int getNewAssigned() {
        return newAssigned;
    }

    public int getStudentID() {
        return studentID;
    }

    public int getTransferFromUserID() {
        return transferFromUserID;
    }

    public String getTransferFromUserType() {
        return transferFromUserType;
    }

    public int getUserID() {
        return userID;
    }

    public String getUserType() {
        return userType;
    }
}
