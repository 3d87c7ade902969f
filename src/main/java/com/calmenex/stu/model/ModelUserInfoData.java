package com.calmenex.stu.model;

import com.calmenex.stu.mod.user_info.ModelUserInfoUserInfo;

import ld.b_2;

public class ModelUserInfoData {
    @b_2("userInfo")
    private ModelUserInfoUserInfo modelUserInfoUserInfo;

    /**
     * Null unless userInfo was set, so guard before dereferencing.
     */
    public ModelUserInfoUserInfo getUserInfo() {
        return modelUserInfoUserInfo;
    }
}
