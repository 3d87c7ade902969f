package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

/**
 * Holds one link entry; href stays null until it is assigned.
 */
public class AboutItem {
    @b_2("href")
    private String href;

    public String getHref(){
        return href;
    }
}
