package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

/**
 * Meta and records are separate fields, and either may be null. The records list is returned as
 * held, not copied.
 */
public class ModelDashStuRecommendedProgramsData {
    @b_2("metaInfo")
    private ModelDashStuRecommendedProgramsMetaInfo modelDashStuRecommendedProgramsMetaInfo;
    @b_2("recordsInfo")
    private List<ModelDashStuRecommendedProgramsRecordsInfo> recordsInfo;

    public ModelDashStuRecommendedProgramsMetaInfo getMetaInfo() {
        return modelDashStuRecommendedProgramsMetaInfo;
    }

    public List<ModelDashStuRecommendedProgramsRecordsInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
