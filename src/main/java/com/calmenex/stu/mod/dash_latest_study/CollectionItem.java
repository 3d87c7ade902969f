package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

/**
 * Single link entry; getHref returns null if href was never assigned.
 */
public class CollectionItem {
    @b_2("href")
    private String href;

    public String getHref(){
        return href;
    }
}
