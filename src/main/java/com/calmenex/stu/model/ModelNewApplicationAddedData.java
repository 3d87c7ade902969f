package com.calmenex.stu.model;

import com.calmenex.stu.mod.new_application.AppInfo;
import com.calmenex.stu.mod.new_application.AppStaffInfo;

/**
 * Result of adding an application. Its AppInfo is the new_application type, not the payment one.
 */
public class ModelNewApplicationAddedData {

    @ld.b_2("appInfo")
    private AppInfo appInfo;

    @ld.b_2("appStaffInfo")
    private AppStaffInfo appStaffInfo;

    @ld.b_2("message")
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
