/*
 * Gson model of a user's details: ids, types and groups for the user and the primary user, the
 * organisation, login state, and two loosely typed fields.
 */
package com.calmenex.stu.mod.applications;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    /**
     * Like orgId and primaryUserId, this reads 0 when its key is missing, which a caller cannot
     * tell apart from a real 0.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("org_id")
    private int orgId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("primary_user_id")
    private int primaryUserId;

    @SerializedName("primary_user_type")
    private String primaryUserType;

    @SerializedName("user_group")
    private String userGroup;

    @SerializedName("primary_user_group")
    private String primaryUserGroup;

    @SerializedName("org_type")
    private String orgType;

    @SerializedName("is_primary_login")
    private boolean isPrimaryLogin;

    /**
     * Typed as Object so any JSON value fits: Gson yields null for JSON null, a String for a
     * string and a map for an object, so the type must be checked before casting.
     */
    @SerializedName("profile_picture")
    private Object profilePicture;

    @SerializedName("last_login")
    private String lastLogin;

    /**
     * Same loose typing as profilePicture, so a number here arrives as a Double rather than an
     * int.
     */
    @SerializedName("utype")
    private Object utype;

    public int getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getUserName() {
        return userName;
    }

    public int getPrimaryUserId() {
        return primaryUserId;
    }

    public String getPrimaryUserType() {
        return primaryUserType;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public String getPrimaryUserGroup() {
        return primaryUserGroup;
    }

    public String getOrgType() {
        return orgType;
    }

    public boolean isIsPrimaryLogin() {
        return isPrimaryLogin;
    }

    public Object getProfilePicture() {
        return profilePicture;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public Object getUtype() {
        return utype;
    }
}
