/*
 * Decoded "data" object with a hasRecordInfo flag and a single range record, not a list as in the
 * other filter data types.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelFilterRangeSliderData {
    @SerializedName("hasRecordInfo")
    private boolean hasRecordInfo;
    @SerializedName("recordInfo")
    private ModelFilterRangeSliderRecordInfo modelFilterRangeSliderRecordInfo;

    public ModelFilterRangeSliderRecordInfo getRecordInfo() {
        return modelFilterRangeSliderRecordInfo;
    }

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }
}
