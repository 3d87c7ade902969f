package com.calmenex.stu.model;

import ld.b_2;

/**
 * Four staff strings. mobile is kept as text, so leading zeros or a plus sign are kept as
 * received.
 */
public class ModelCanAddApplicationsStaffInfo {
    @b_2("name")
    private String name;

    @b_2("role")
    private String role;

    @b_2("profile_picture")
    private String profilePicture;

    @b_2("mobile")
    private String mobile;

    public String getMobile(){
        return mobile;
    }

    public String getName(){
        return name;
    }

    public String getProfilePicture(){
        return profilePicture;
    }

    public String getRole(){
        return role;
    }

}
