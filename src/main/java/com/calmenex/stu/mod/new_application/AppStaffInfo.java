package com.calmenex.stu.mod.new_application;

import ld.b_2;

/**
 * All IDs here are ints, so 0 cannot be told apart from an ID that is missing.
 */
public class AppStaffInfo {

    @b_2("applicationID")
    private int applicationID;

    @b_2("collegeID")
    private int collegeID;

    @b_2("new_assigned")
    private int newAssigned;

    @b_2("studentID")
    private int studentID;

    /**
     * transferFromUserID and transferFromUserType go together, but neither is checked against the
     * other here.
     */
    @b_2("transfer_from_userID")
    private int transferFromUserID;

    @b_2("transfer_from_user_type")
    private String transferFromUserType;

    @b_2("userID")
    private int userID;

    @b_2("user_type")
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
