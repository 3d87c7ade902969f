/*
 * Decoded "data" object splitting the response into paging meta info and a list of program
 * records.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelDashStuRecommendedProgramsData {
    @SerializedName("metaInfo")
    private ModelDashStuRecommendedProgramsMetaInfo modelDashStuRecommendedProgramsMetaInfo;
    /**
     * Null when "recordsInfo" is absent; the getter returns this same list.
     */
    @SerializedName("recordsInfo")
    private List<ModelDashStuRecommendedProgramsRecordsInfo> recordsInfo;

    public ModelDashStuRecommendedProgramsMetaInfo getMetaInfo() {
        return modelDashStuRecommendedProgramsMetaInfo;
    }

    public List<ModelDashStuRecommendedProgramsRecordsInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
