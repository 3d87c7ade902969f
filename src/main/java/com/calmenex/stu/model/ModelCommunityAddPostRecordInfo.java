package com.calmenex.stu.model;

import ld.b_2;

/**
 * An id and name pair. id is an int, so one that is never set reads as 0.
 */
public class ModelCommunityAddPostRecordInfo {
    @b_2("name")
    private String name;

    @b_2("id")
    private int id;

    public int getId(){
        return id;
    }

    public String getName(){
        return name;
    }


}
