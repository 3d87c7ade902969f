package com.calmenex.stu.model;

/**
 * One intake option with only an id and a name.
 */
public class ModelNewApplicationIntakeRecordsInfo {

    @ld.b_2("id")
    private int id;
    @ld.b_2("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
