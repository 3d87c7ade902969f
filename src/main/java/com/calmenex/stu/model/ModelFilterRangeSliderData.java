package com.calmenex.stu.model;

import ld.b_2;

public class ModelFilterRangeSliderData {
    @b_2("hasRecordInfo")
    private boolean hasRecordInfo;
    /**
     * A single object, not a list. It may be null even when the flag is true.
     */
    @b_2("recordInfo")
    private ModelFilterRangeSliderRecordInfo modelFilterRangeSliderRecordInfo;

    public ModelFilterRangeSliderRecordInfo getRecordInfo() {
        return modelFilterRangeSliderRecordInfo;
    }

    public boolean isHasRecordInfo() {
        return hasRecordInfo;
    }
}
