package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

/**
 * The scout's community manager: id, name, mobile number and picture.
 */
public class ModelDashScoutCMInfo {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("profile_picture")
    private String profilePicture;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
