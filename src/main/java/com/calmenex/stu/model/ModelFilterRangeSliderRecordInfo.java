package com.calmenex.stu.model;

import com.calmenex.stu.mod.filter.ApplicationFee;
import com.calmenex.stu.mod.filter.TuitionFee;

import ld.b_2;

/**
 * Two independent fee objects. Either may be null, so check each before reading.
 */
public class ModelFilterRangeSliderRecordInfo {
    @b_2("application_fee")
    private ApplicationFee applicationFee;
    @b_2("tuition_fee")
    private TuitionFee tuitionFee;

    public ApplicationFee getApplicationFee() {
        return applicationFee;
    }

    public TuitionFee getTuitionFee() {
        return tuitionFee;
    }
}
