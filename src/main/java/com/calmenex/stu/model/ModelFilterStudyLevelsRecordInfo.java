package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One study level option of the program filter. The "All" entry is built with a name only, so its
 * id stays 0.
 */
public class ModelFilterStudyLevelsRecordInfo {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public ModelFilterStudyLevelsRecordInfo(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
