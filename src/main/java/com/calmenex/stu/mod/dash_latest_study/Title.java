package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

/**
 * Holds the rendered title text, which is null when never assigned.
 */
public class Title {
    @b_2("rendered")
    private String rendered;

    public String getRendered(){
        return rendered;
    }
}
