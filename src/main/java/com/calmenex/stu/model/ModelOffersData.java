package com.calmenex.stu.model;

import com.calmenex.stu.mod.offers.ModelOffersMetaInfo;

import java.util.List;

/**
 * Offer list payload.
 */
public class ModelOffersData {

    @ld.b_2("metaInfo")
    private ModelOffersMetaInfo modelOffersMetaInfo;
    /**
     * Elements are untyped, so each one needs a cast before use.
     */
    @ld.b_2("filtersInfo")
    private List<Object> filtersInfo;
    /**
     * The flag is stored apart from the list. Check recordsInfo for null as well.
     */
    @ld.b_2("hasRecordsInfo")
    private boolean hasRecordsInfo;
    @ld.b_2("recordsInfo")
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
