/*
 * Gson-mapped link holding one "href" string, null when the key is absent.
 */
package com.calmenex.stu.mod.dash_latest_study;

import com.google.gson.annotations.SerializedName;

public class SelfItem {
    @SerializedName("href")
    private String href;

    public String getHref(){
        return href;
    }
}
