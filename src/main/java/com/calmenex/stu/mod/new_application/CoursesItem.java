package com.calmenex.stu.mod.new_application;

import ld.b_2;

public class CoursesItem {

    /**
     * An id of 0 also means the value was never assigned.
     */
    @b_2("id")
    private int id;

    @b_2("name")
    private String name;


    //GETTERS

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
