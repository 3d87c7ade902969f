/*
 * Program list payload: a paging object under "metaInfo" and the program records under
 * "recordsInfo", both filled by Gson and null when their keys are missing.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelProgramsData {

    @com.google.gson.annotations.SerializedName("metaInfo")
    private ModelProgramsMetaInfo modelProgramsMetaInfo;
    @com.google.gson.annotations.SerializedName("recordsInfo")
    private List<ModelProgramsRecordInfo> recordsInfo;

    public ModelProgramsMetaInfo getMetaInfo() {
        return modelProgramsMetaInfo;
    }

    public List<ModelProgramsRecordInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
