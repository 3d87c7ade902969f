/*
 * Gson-mapped link entry with an "href", a "name" and a "templated" flag; absent strings stay null
 * and the flag false.
 */
package com.calmenex.stu.mod.dash_latest_study;

import com.google.gson.annotations.SerializedName;

public class CuriesItem {
    @SerializedName("href")
    private String href;

    @SerializedName("name")
    private String name;

    @SerializedName("templated")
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
