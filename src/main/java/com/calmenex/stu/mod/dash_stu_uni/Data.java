package com.calmenex.stu.mod.dash_stu_uni;

import com.calmenex.stu.model.ModelDashStuUniMetaInfo;
import com.calmenex.stu.model.ModelDashStuUniRecordsInfo;

import java.util.List;

import ld.b_2;

public class Data {
    /**
     * This class shares its simple name with de1.Data, so imports must name the intended package.
     */
    @b_2("metaInfo")
    private ModelDashStuUniMetaInfo modelDashStuUniMetaInfo;

    @b_2("recordsInfo")
    private List<ModelDashStuUniRecordsInfo> recordsInfo;

    public ModelDashStuUniMetaInfo getMetaInfo(){
        return modelDashStuUniMetaInfo;
    }

    public List<ModelDashStuUniRecordsInfo> getRecordsInfo(){
        return recordsInfo;
    }
}
