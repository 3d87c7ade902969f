/*
 * Data block of the students list reply, bundling tab info, filters, paging meta info, user info
 * and the page of student records.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.students.TabsInfo;
import com.calmenex.stu.mod.students.UserInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelStudentsData {

    @SerializedName("tabsInfo")
    private TabsInfo tabsInfo;

    /**
     * Typed as List<Object>, so with Gson's default settings each filter arrives as a map, list,
     * String, Double or Boolean, and callers must cast.
     */
    @SerializedName("filtersInfo")
    private java.util.List<Object> filtersInfo;

    @SerializedName("metaInfo")
    private ModelStudentsMetaInfo modelStudentsMetaInfo;

    @SerializedName("userInfo")
    private UserInfo userInfo;

    @SerializedName("recordsInfo")
    private java.util.List<ModelStudentsRecordInfo> recordsInfo;

    public List<Object> getFiltersInfo() {
        return filtersInfo;
    }

    public TabsInfo getTabsInfo() {
        return tabsInfo;
    }

    public ModelStudentsMetaInfo getMetaInfo() {
        return modelStudentsMetaInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public List<ModelStudentsRecordInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
