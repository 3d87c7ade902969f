package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

/**
 * One intake option of the program filter. The "All" entry is built with a name only, so its id
 * stays 0.
 */
public class ModelFilterIntakeRecordInfo {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public ModelFilterIntakeRecordInfo(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
