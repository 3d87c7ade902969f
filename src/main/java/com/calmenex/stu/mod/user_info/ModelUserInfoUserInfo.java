package com.calmenex.stu.mod.user_info;

import java.util.List;

import ld.b_2;

/**
 * Read-only to other code: there are only getters, and unset numbers read as 0.
 */
public class ModelUserInfoUserInfo {
    @b_2("roles") private List<String> roles;
    @b_2("id") private int id;
    @b_2("name") private String name;
    @b_2("created_at") private String createdAt;
    /**
     * A long holds the digits as a number, so leading zeros are dropped: 0412 becomes 412.
     */
    @b_2("mobile") private long mobile;
    /**
     * Also a number, so a code written with a leading zero loses that zero.
     */
    @b_2("mobile_country_code") private int mobileCountryCode;
    @b_2("email") private String email;
    @b_2("dob") private String dob;
    @b_2("gender") private String gender;
    @b_2("marital_status") private String maritalStatus;
    @b_2("profile_picture") private String profilePicture;
    @b_2("referralCode") private String referralCode;
    @b_2("last_login") private String lastLogin;
    /**
     * Set on its own. Nothing here checks it against the size of logins.
     */
    @b_2("hasMultipleLogins") private boolean hasMultipleLogins;
    /**
     * The getter returns this list itself, not a copy, and it may be null.
     */
    @b_2("logins") private List<ModelUserInfoLogins> logins;
    @b_2("country") private String country;
    /**
     * Each place is held twice, as a name and as an id. Nothing here keeps the two consistent.
     */
    @b_2("countryId") private int countryId;
    @b_2("state") private String state;
    @b_2("stateId") private int stateId;
    @b_2("city") private String city;
    @b_2("cityId") private int cityId;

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
