package com.calmenex.stu.model;

import ld.b_2;

/**
 * status and data are independent; data stays null until assigned, so check it before use.
 */
public class ModelStudentsResponse {

    @b_2("data")
    private ModelStudentsData modelStudentsData;

    @b_2("status")
    private int status;

    public ModelStudentsData getData() {
        return modelStudentsData;
    }

    public int getStatus() {
        return status;
    }
}
