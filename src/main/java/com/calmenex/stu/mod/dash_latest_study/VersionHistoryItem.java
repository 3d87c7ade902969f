/*
 * Gson-mapped link with an "href" and an integer "count"; a missing count reads as 0, the same as
 * a real zero.
 */
package com.calmenex.stu.mod.dash_latest_study;

import com.google.gson.annotations.SerializedName;

public class VersionHistoryItem {
    @SerializedName("count")
    private int count;

    @SerializedName("href")
    private String href;

    public int getCount(){
        return count;
    }

    public String getHref(){
        return href;
    }
}
