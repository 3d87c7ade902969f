/*
 * Wraps the "userInfo" object from a user-info reply's data block and returns it through
 * getUserInfo.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.user_info.ModelUserInfoUserInfo;

import com.google.gson.annotations.SerializedName;

public class ModelUserInfoData {
    @SerializedName("userInfo")
    private ModelUserInfoUserInfo modelUserInfoUserInfo;

    public ModelUserInfoUserInfo getUserInfo() {
        return modelUserInfoUserInfo;
    }
}
