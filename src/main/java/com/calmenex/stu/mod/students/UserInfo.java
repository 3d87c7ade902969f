package com.calmenex.stu.mod.students;

import ld.b_2;

/**
 * Every field is private and has only a getter, so other code can read these values but not change
 * them.
 */
public class UserInfo {
    /**
     * Numeric ids stay 0 when not set, which looks the same as a real id of 0.
     */
    @b_2("user_id") private int userId;
    @b_2("user_name") private String userName;
    /**
     * Typed as Object, so any value shape is kept as it arrived. Callers must check the type
     * before casting.
     */
    @b_2("profile_picture") private Object profilePicture;
    @b_2("org_id") private int orgId;
    @b_2("org_type") private String orgType;
    @b_2("user_type") private String userType;
    /**
     * Also typed as Object, unlike userType, which is a String.
     */
    @b_2("utype") private Object utype;
    @b_2("user_group") private String userGroup;
    @b_2("primary_user_id") private int primaryUserId;
    @b_2("primary_user_type") private String primaryUserType;
    @b_2("primary_user_group") private String primaryUserGroup;
    @b_2("is_primary_login") private boolean isPrimaryLogin;
    @b_2("last_login") private String lastLogin;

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
