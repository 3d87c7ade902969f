package com.calmenex.stu.model;

import ld.b_2;

public class ModelWebinarResponse {
    @b_2("data")
    private ModelWebinarData data;
    @b_2("status")
    private int status;

    /**
     * Null unless data was set; check it before reading records or paging.
     */
    public ModelWebinarData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
