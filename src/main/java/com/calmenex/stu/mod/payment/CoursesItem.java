/*
 * Reads one element of the courses array: a "name" string and an "id" int, which is 0 when absent.
 */
package com.calmenex.stu.mod.payment;

import com.google.gson.annotations.SerializedName;

public class CoursesItem {

    @SerializedName("name")
    private String name;

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
