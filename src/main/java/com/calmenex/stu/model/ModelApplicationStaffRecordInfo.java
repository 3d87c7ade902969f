package com.calmenex.stu.model;

import ld.JsonName;

/**
 * Holds two phone values: mobile with its int country code, and a separate staff_mobile string.
 * profilePic is filled from the key "profile_picture", so the field name does not match the key.
 */
public class ModelApplicationStaffRecordInfo {

    @JsonName("id")
    private int id;
    @JsonName("mobile_country_code")
    private int mobileCountryCode;
    @JsonName("mobile")
    private String mobile;
    @JsonName("name")
    private String name;
    @JsonName("profile_picture")
    private String profilePic;
    @JsonName("staff_email")
    private String staffEmail;
    @JsonName("staff_group")
    private String staffGroup;
    @JsonName("staff_mobile")
    private String staffMobile;
    @JsonName("staff_role")
    private String staffRole;

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getName() {
        return name;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getStaffEmail() {
        return staffEmail;
    }

    public String getStaffGroup() {
        return staffGroup;
    }

    public String getStaffMobile() {
        return staffMobile;
    }

    public String getStaffRole() {
        return staffRole;
    }
}
