/*
 * Gson maps one login of a user, pairing an organisation (org_id, org_type) with a user id, type
 * and group read from snake_case keys.
 */
package com.calmenex.stu.mod.user_info;

import com.google.gson.annotations.SerializedName;

public class ModelUserInfoLogins {
    /**
     * A missing key leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("org_id") private int orgId;
    @SerializedName("user_group") private String userGroup;
    @SerializedName("user_type") private String userType;
    @SerializedName("org_type") private String orgType;
    @SerializedName("user_id") private int userId;

    public int getOrgId() {
        return orgId;
    }

    public String getOrgType() {
        return orgType;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }
}
