package com.calmenex.stu.model;

import ld.b_2;

/**
 * status and data are independent; data stays null until assigned, so check it before use.
 */
public class ModelSP2InterestsResponse {

    @b_2("data")
    private ModelSP2InterestsData data;

    @b_2("status")
    private int status;

    public ModelSP2InterestsData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
