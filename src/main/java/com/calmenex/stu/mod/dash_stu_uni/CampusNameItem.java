/*
 * Gson-mapped holder for one "name" string, null when the key is absent.
 */
package com.calmenex.stu.mod.dash_stu_uni;

import com.google.gson.annotations.SerializedName;

public class CampusNameItem {
    @SerializedName("name")
    private String name;

    public String getName(){
        return name;
    }
}
