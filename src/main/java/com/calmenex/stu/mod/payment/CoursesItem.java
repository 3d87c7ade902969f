package com.calmenex.stu.mod.payment;

import ld.JsonKey;

/**
 * One entry of AppInfo.courses: a course id and its name.
 */
public class CoursesItem {

    @JsonKey("name")
    private String name;

    @JsonKey("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
