/*
 * Groups two fee ranges read from "application_fee" and "tuition_fee" into their own types.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.filter.ApplicationFee;
import com.calmenex.stu.mod.filter.TuitionFee;

import com.google.gson.annotations.SerializedName;

public class ModelFilterRangeSliderRecordInfo {
    @SerializedName("application_fee")
    private ApplicationFee applicationFee;
    @SerializedName("tuition_fee")
    private TuitionFee tuitionFee;

    /**
     * Either getter returns null when its key is missing from the record.
     */
    public ApplicationFee getApplicationFee() {
        return applicationFee;
    }

    public TuitionFee getTuitionFee() {
        return tuitionFee;
    }
}
