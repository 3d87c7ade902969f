/*
 * Decoded "data" object holding a level number and a list of ModelDashScoutSSInfo rows.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelDashScoutSSData {
    /**
     * Null, not empty, when "studentStatusInfo" is absent.
     */
    @SerializedName("studentStatusInfo")
    private List<ModelDashScoutSSInfo> info;
    @SerializedName("level")
    private int level;

    public List<ModelDashScoutSSInfo> getInfo() {
        return info;
    }

    public int getLevel() {
        return level;
    }
}
