/*
 * Holds a staff member's name, role, profile picture reference and mobile number as four
 * independent strings from the JSON, each null when its key is absent.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelCanAddApplicationsStaffInfo {
    @SerializedName("name")
    private String name;

    @SerializedName("role")
    private String role;

    @SerializedName("profile_picture")
    private String profilePicture;

    @SerializedName("mobile")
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
