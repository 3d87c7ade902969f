package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

public class ModelDashScoutSSData {
    @b_2("studentStatusInfo")
    private List<ModelDashScoutSSInfo> info;
    @b_2("level")
    private int level;

    /**
     * Returns the held list itself, not a copy. It may be null.
     */
    public List<ModelDashScoutSSInfo> getInfo() {
        return info;
    }

    public int getLevel() {
        return level;
    }
}
