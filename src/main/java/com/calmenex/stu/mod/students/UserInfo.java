/*
 * Gson fills this record of a user and their organisation from snake_case keys such as user_id and
 * org_id. It maps them through the annotations rather than the field names, so a Java field can be
 * renamed freely, but changing an annotation string changes what is read. There are only getters,
 * so the values stay as parsed.
 */
package com.calmenex.stu.mod.students;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("user_id") private int userId;
    @SerializedName("user_name") private String userName;
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: a string stays a String, a
     * number becomes a Double, an object becomes a map, and null stays null. Callers must check
     * the type before casting.
     */
    @SerializedName("profile_picture") private Object profilePicture;
    @SerializedName("org_id") private int orgId;
    @SerializedName("org_type") private String orgType;
    @SerializedName("user_type") private String userType;
    /**
     * Same Object handling as profilePicture, so check the type before casting.
     */
    @SerializedName("utype") private Object utype;
    @SerializedName("user_group") private String userGroup;
    @SerializedName("primary_user_id") private int primaryUserId;
    @SerializedName("primary_user_type") private String primaryUserType;
    @SerializedName("primary_user_group") private String primaryUserGroup;
    /**
     * A missing key leaves this false.
     */
    @SerializedName("is_primary_login") private boolean isPrimaryLogin;
    @SerializedName("last_login") private String lastLogin;

    public String getLastLogin() {
        return lastLogin;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getPrimaryUserGroup() {
        return primaryUserGroup;
    }

    public int getPrimaryUserId() {
        return primaryUserId;
    }

    public String getPrimaryUserType() {
        return primaryUserType;
    }

    public Object getProfilePicture() {
        return profilePicture;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public Object getUtype() {
        return utype;
    }

    public boolean isIsPrimaryLogin() {
        return isPrimaryLogin;
    }
}
