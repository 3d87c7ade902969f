package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

/**
 * Single link entry holding only href, which is null until it is assigned.
 */
public class SelfItem {
    @b_2("href")
    private String href;

    public String getHref(){
        return href;
    }
}
