/*
 * One education option with its name and id; with no constructor declared, Gson uses the implicit
 * no-arg one.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelSP3EducationDataRecordInfo {

    @SerializedName("name")
    private String educationName;

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getEducationName() {
        return educationName;
    }
}
