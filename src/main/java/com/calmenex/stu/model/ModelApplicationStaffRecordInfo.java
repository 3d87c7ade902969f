/*
 * Maps one staff entry from JSON with Gson: an id, a mobile number with its country code, a name
 * and picture, and the staff email, group, mobile and role. Each field is bound to its key by
 * @SerializedName.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationStaffRecordInfo {

    @SerializedName("id")
    private int id;
    /**
     * The country code is an int while the number beside it is a String, so the two are kept and
     * read separately.
     */
    @SerializedName("mobile_country_code")
    private int mobileCountryCode;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("name")
    private String name;
    @SerializedName("profile_picture")
    private String profilePic;
    @SerializedName("staff_email")
    private String staffEmail;
    @SerializedName("staff_group")
    private String staffGroup;
    /**
     * staffMobile comes from a different key than mobile; the class keeps both and prefers
     * neither.
     */
    @SerializedName("staff_mobile")
    private String staffMobile;
    @SerializedName("staff_role")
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
