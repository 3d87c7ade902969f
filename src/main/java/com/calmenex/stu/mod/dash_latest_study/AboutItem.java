/*
 * Gson-mapped link holding one "href" string, left null when the JSON omits it.
 */
package com.calmenex.stu.mod.dash_latest_study;

import com.google.gson.annotations.SerializedName;

public class AboutItem {
    @SerializedName("href")
    private String href;

    public String getHref(){
        return href;
    }
}
