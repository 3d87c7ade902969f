package com.calmenex.stu.model;

import ld.b_2;

/**
 * status and data are independent; data stays null until assigned, so check it before use.
 */
public class ModelSP5ETSResponse {

    public ModelSP5ETSData getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    @b_2("data")
    private ModelSP5ETSData data;

    @b_2("status")
    private int status;

}
