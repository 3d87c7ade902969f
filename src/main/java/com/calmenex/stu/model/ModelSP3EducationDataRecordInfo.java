package com.calmenex.stu.model;

import ld.b_2;

public class ModelSP3EducationDataRecordInfo {

    @b_2("name")
    private String educationName;

    /**
     * A primitive int, so an unset id reads as 0.
     */
    @b_2("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getEducationName() {
        return educationName;
    }
}
