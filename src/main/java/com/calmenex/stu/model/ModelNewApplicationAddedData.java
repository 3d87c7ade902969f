/*
 * Gson target for the data returned after an application is added: an AppInfo and an AppStaffInfo
 * from the new_application package, plus a text message.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.new_application.AppInfo;
import com.calmenex.stu.mod.new_application.AppStaffInfo;

public class ModelNewApplicationAddedData {

    @com.google.gson.annotations.SerializedName("appInfo")
    private AppInfo appInfo;

    @com.google.gson.annotations.SerializedName("appStaffInfo")
    private AppStaffInfo appStaffInfo;

    @com.google.gson.annotations.SerializedName("message")
    private String message;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public AppStaffInfo getAppStaffInfo() {
        return appStaffInfo;
    }

    public String getMessage() {
        return message;
    }
}
