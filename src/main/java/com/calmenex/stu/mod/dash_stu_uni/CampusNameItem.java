package com.calmenex.stu.mod.dash_stu_uni;

import ld.b_2;

/**
 * Holds a single campus name, which stays null until it is assigned.
 */
public class CampusNameItem {
    @b_2("name")
    private String name;

    public String getName(){
        return name;
    }
}
