/*
 * Offer list payload: a ModelOffersMetaInfo from the offers package, an untyped filters list, a
 * "hasRecordsInfo" flag and the list of ModelOffersRecordInfo records.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.offers.ModelOffersMetaInfo;

import java.util.List;

public class ModelOffersData {

    @com.google.gson.annotations.SerializedName("metaInfo")
    private ModelOffersMetaInfo modelOffersMetaInfo;
    /**
     * Declared with Object elements, so Gson fills it with generic maps, lists, strings, doubles
     * or booleans, which callers must cast.
     */
    @com.google.gson.annotations.SerializedName("filtersInfo")
    private List<Object> filtersInfo;
    /**
     * Read independently of recordsInfo, so it may disagree with whether that list is null or
     * empty.
     */
    @com.google.gson.annotations.SerializedName("hasRecordsInfo")
    private boolean hasRecordsInfo;
    @com.google.gson.annotations.SerializedName("recordsInfo")
    private List<ModelOffersRecordInfo> recordsInfo;

    public ModelOffersMetaInfo getMetaInfo() {
        return modelOffersMetaInfo;
    }

    public List<Object> getFiltersInfo() {
        return filtersInfo;
    }

    public boolean isHasRecordsInfo() {
        return hasRecordsInfo;
    }

    public List<ModelOffersRecordInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
