package com.calmenex.stu.mod.dash_latest_study;

import ld.b_2;

public class VersionHistoryItem {
    /**
     * count is a primitive int, so an absent value reads as 0.
     */
    @b_2("count")
    private int count;

    @b_2("href")
    private String href;

    public int getCount(){
        return count;
    }

    public String getHref(){
        return href;
    }
}
