package com.calmenex.stu.model;

import java.util.List;

/**
 * Program list with its paging details.
 */
public class ModelProgramsData {

    @ld.b_2("metaInfo")
    private ModelProgramsMetaInfo modelProgramsMetaInfo;
    @ld.b_2("recordsInfo")
    private List<ModelProgramsRecordInfo> recordsInfo;

    /**
     * Either getter may return null when the payload lacks that part.
     */
    public ModelProgramsMetaInfo getMetaInfo() {
        return modelProgramsMetaInfo;
    }

    public List<ModelProgramsRecordInfo> getRecordsInfo() {
        return recordsInfo;
    }
}
