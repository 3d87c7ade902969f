package com.calmenex.stu.model;

import com.calmenex.stu.mod.students.TabsInfo;
import com.calmenex.stu.mod.students.UserInfo;

import java.util.List;

import ld.b_2;

/**
 * Nothing here assigns these fields, so every getter may return null.
 */
public class ModelStudentsData {

    @b_2("tabsInfo")
    private TabsInfo tabsInfo;

    /**
     * The element type is Object, so check each entry's runtime type before casting.
     */
    @b_2("filtersInfo")
    private java.util.List<Object> filtersInfo;

    @b_2("metaInfo")
    private ModelStudentsMetaInfo modelStudentsMetaInfo;

    @b_2("userInfo")
    private UserInfo userInfo;

    @b_2("recordsInfo")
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
