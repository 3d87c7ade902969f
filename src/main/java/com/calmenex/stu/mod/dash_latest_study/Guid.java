package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

/**
 * Holds only the rendered text, which stays null until it is assigned.
 */
public class Guid {
    @b_2("rendered")
    private String rendered;

    public String getRendered(){
        return rendered;
    }
}
