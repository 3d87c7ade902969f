package com.calmenex.stu.model;

import ld.b_2;

public class ModelDashScoutSSInfo {
    @b_2("id")
    private int id;
    @b_2("status")
    private String status;
    @b_2("status_count")
    private int statusCount;
    /**
     * An int, so only whole percentages fit. A share of 2 in 3 (66.67) cannot be held exactly.
     */
    @b_2("status_percentage")
    private int statusPercentage;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusCount() {
        return statusCount;
    }

    public int getStatusPercentage() {
        return statusPercentage;
    }
}
