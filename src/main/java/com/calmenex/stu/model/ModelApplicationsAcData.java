/*
 * Groups one page of application listings with its tabs, filters, user details and pagination
 * metadata, as Gson reads them from the keys in each @SerializedName. The getters hand back the
 * stored references themselves, so changes made to a returned list also show up in this object.
 * Any section missing from the payload reads as null.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.applications.FiltersInfoItem;
import com.calmenex.stu.mod.applications.TabsInfo;
import com.calmenex.stu.mod.applications.UserInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelApplicationsAcData {
    @SerializedName("tabsInfo")
    private TabsInfo tabsInfo;

    @SerializedName("metaInfo")
    private ModelApplicationsAcMetaInfo modelApplicationsAcMetaInfo;

    @SerializedName("filtersInfo")
    private List<FiltersInfoItem> filtersInfo;

    @SerializedName("userInfo")
    private UserInfo userInfo;

    @SerializedName("recordsInfo")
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
