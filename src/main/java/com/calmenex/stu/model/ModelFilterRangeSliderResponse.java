package com.calmenex.stu.model;

import ld.b_2;

public class ModelFilterRangeSliderResponse {
    @b_2("data")
    private ModelFilterRangeSliderData modelFilterRangeSliderData;
    /**
     * Plain int status, 0 when never set. The data may be null.
     */
    @b_2("status")
    private int status;

    public ModelFilterRangeSliderData getData() {
        return modelFilterRangeSliderData;
    }

    public int getStatus() {
        return status;
    }
}
