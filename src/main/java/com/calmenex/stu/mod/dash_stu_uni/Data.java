/*
 * Gson-mapped payload pairing one "metaInfo" object with a list of "recordsInfo" entries, both
 * typed to classes from the model package; either is null when its key is absent.
 */
package com.calmenex.stu.mod.dash_stu_uni;

import com.calmenex.stu.model.ModelDashStuUniMetaInfo;
import com.calmenex.stu.model.ModelDashStuUniRecordsInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * The field name differs from the JSON key, while the getter getMetaInfo follows the key.
     */
    @SerializedName("metaInfo")
    private ModelDashStuUniMetaInfo modelDashStuUniMetaInfo;

    @SerializedName("recordsInfo")
    private List<ModelDashStuUniRecordsInfo> recordsInfo;

    public ModelDashStuUniMetaInfo getMetaInfo(){
        return modelDashStuUniMetaInfo;
    }

    public List<ModelDashStuUniRecordsInfo> getRecordsInfo(){
        return recordsInfo;
    }
}
