package com.calmenex.stu.model;

import com.calmenex.stu.mod.applications.FiltersInfoItem;
import com.calmenex.stu.mod.applications.TabsInfo;
import com.calmenex.stu.mod.applications.UserInfo;

import java.util.List;

import ld.b_2;

/**
 * One page of applications: the records plus the paging, tab, filter and user info that come with
 * them. List getters return the stored list itself, with no copy and no null guard.
 */
public class ModelApplicationsAcData {
    @b_2("tabsInfo")
    private TabsInfo tabsInfo;

    @b_2("metaInfo")
    private ModelApplicationsAcMetaInfo modelApplicationsAcMetaInfo;

    @b_2("filtersInfo")
    private List<FiltersInfoItem> filtersInfo;

    @b_2("userInfo")
    private UserInfo userInfo;

    @b_2("recordsInfo")
    private List<ModelApplicationsAcRecordsInfo> recordsInfo;

    public List<FiltersInfoItem> getFiltersInfo(){
        return filtersInfo;
    }

    public ModelApplicationsAcMetaInfo getMetaInfo(){
        return modelApplicationsAcMetaInfo;
    }

    public List<ModelApplicationsAcRecordsInfo> getRecordsInfo(){
        return recordsInfo;
    }

    public TabsInfo getTabsInfo(){
        return tabsInfo;
    }

    public UserInfo getUserInfo(){
        return userInfo;
    }
}
