package com.calmenex.stu.model;

import ld.b_2;

public class ModelFilterStudyLevelsResponse {
    @b_2("data")
    private ModelFilterStudyLevelsData modelFilterStudyLevelsData;
    /**
     * Plain int status, 0 when never set. The data may be null.
     */
    @b_2("status")
    private int status;

    public ModelFilterStudyLevelsData getData() {
        return modelFilterStudyLevelsData;
    }

    public int getStatus() {
        return status;
    }
}
