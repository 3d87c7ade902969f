package com.calmenex.stu.mod.user_info;

import ld.b_2;

/**
 * One entry of the logins list in ModelUserInfoUserInfo. Its ids stay 0 when unset.
 */
public class ModelUserInfoLogins {
    @b_2("org_id") private int orgId;
    @b_2("user_group") private String userGroup;
    @b_2("user_type") private String userType;
    @b_2("org_type") private String orgType;
    @b_2("user_id") private int userId;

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
