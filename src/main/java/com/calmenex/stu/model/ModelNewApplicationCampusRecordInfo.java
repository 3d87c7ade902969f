/*
 * A campus choice as an id and name pair, taken from the "id" and "name" keys.
 */
package com.calmenex.stu.model;

public class ModelNewApplicationCampusRecordInfo {

    @com.google.gson.annotations.SerializedName("id")
    private int id;
    @com.google.gson.annotations.SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
