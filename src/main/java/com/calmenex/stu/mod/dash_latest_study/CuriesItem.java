package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

/**
 * Link entry with a name and a templated flag; templated reads false when unset.
 */
public class CuriesItem {
    @b_2("href")
    private String href;

    @b_2("name")
    private String name;

    @b_2("templated")
    private boolean templated;

    public String getHref(){
        return href;
    }

    public String getName(){
        return name;
    }

    public boolean isTemplated(){
        return templated;
    }
}
