/*
 * One id/name pair from the "courses" array of AppInfo, filled by Gson; a missing id reads as 0.
 */
package com.calmenex.stu.mod.new_application;

import com.google.gson.annotations.SerializedName;

public class CoursesItem {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;


    //GETTERS

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
