/*
 * Holds the list of tabs that Gson parses from the "tabs" key, and leaves it null when that key is
 * absent.
 */
package com.calmenex.stu.mod.students;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TabsInfo {
    @SerializedName("tabs") private List<TabsItem> tabs;

    public List<TabsItem> getTabs() {
        return tabs;
    }
}
