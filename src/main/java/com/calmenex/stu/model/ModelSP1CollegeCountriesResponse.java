package com.calmenex.stu.model;

import ld.b_2;

/**
 * status and data are independent; data stays null until assigned, so check it before use.
 */
public class ModelSP1CollegeCountriesResponse {

    @b_2("data")
    private ModelSP1CollegeCountriesData data;

    @b_2("status")
    private int status;

    public ModelSP1CollegeCountriesData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
