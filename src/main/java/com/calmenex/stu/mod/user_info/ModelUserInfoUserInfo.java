/*
 * Gson maps this user profile: personal details, location names paired with numeric ids, a list of
 * role strings and a list of logins. Gson parses each entry of logins into a ModelUserInfoLogins
 * object through that class's own annotations. Dates such as created_at, dob and last_login stay
 * raw strings, and nothing here parses them. There are only getters, so the values stay as read.
 */
package com.calmenex.stu.mod.user_info;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelUserInfoUserInfo {
    @SerializedName("roles") private List<String> roles;
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("created_at") private String createdAt;
    /**
     * Stored as a long because a ten-digit number such as 9876543210 is above int's maximum of
     * 2147483647. Any leading zero of the number is not kept.
     */
    @SerializedName("mobile") private long mobile;
    @SerializedName("mobile_country_code") private int mobileCountryCode;
    @SerializedName("email") private String email;
    @SerializedName("dob") private String dob;
    @SerializedName("gender") private String gender;
    @SerializedName("marital_status") private String maritalStatus;
    @SerializedName("profile_picture") private String profilePicture;
    @SerializedName("referralCode") private String referralCode;
    @SerializedName("last_login") private String lastLogin;
    /**
     * Read as sent by the server; nothing here checks it against the size of logins.
     */
    @SerializedName("hasMultipleLogins") private boolean hasMultipleLogins;
    @SerializedName("logins") private List<ModelUserInfoLogins> logins;
    /**
     * Each place is held twice, as a name and an id (country and countryId, state and stateId,
     * city and cityId), and each comes from its own JSON key.
     */
    @SerializedName("country") private String country;
    @SerializedName("countryId") private int countryId;
    @SerializedName("state") private String state;
    @SerializedName("stateId") private int stateId;
    @SerializedName("city") private String city;
    @SerializedName("cityId") private int cityId;

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCountry() {
        return country;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    /**
     * Returns the parsed list itself, or null if the key was missing.
     */
    public List<ModelUserInfoLogins> getLogins() {
        return logins;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public long getMobile() {
        return mobile;
    }

    public int getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getName() {
        return name;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getState() {
        return state;
    }

    public int getStateId() {
        return stateId;
    }

    public boolean isHasMultipleLogins() {
        return hasMultipleLogins;
    }
}
