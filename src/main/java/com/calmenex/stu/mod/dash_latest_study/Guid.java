/*
 * Gson-mapped holder for one "rendered" string, null when the key is absent.
 */
package com.calmenex.stu.mod.dash_latest_study;

import com.google.gson.annotations.SerializedName;

public class Guid {
    @SerializedName("rendered")
    private String rendered;

    public String getRendered(){
        return rendered;
    }
}
