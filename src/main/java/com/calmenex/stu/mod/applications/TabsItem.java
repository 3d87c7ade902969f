/*
 * Gson model of one tab: label, name and uniqueString, an apps count, active and sub-tab flags,
 * and the raw subTabs list.
 */
package com.calmenex.stu.mod.applications;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TabsItem {

    @SerializedName("label")
    private String label;

    @SerializedName("apps")
    private int apps;

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("hasSubTabs")
    private boolean hasSubTabs;

    /**
     * Declared as List<Object>, so Gson fills it with whatever each element parses to: maps for
     * objects, Double for numbers and String for strings.
     */
    @SerializedName("subTabs")
    private List<Object> subTabs;

    @SerializedName("name")
    private String name;

    @SerializedName("uniqueString")
    private String uniqueString;

    public String getLabel() {
        return label;
    }

    public int getApps() {
        return apps;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public boolean isHasSubTabs() {
        return hasSubTabs;
    }

    public List<Object> getSubTabs() {
        return subTabs;
    }

    public String getName() {
        return name;
    }

    public String getUniqueString() {
        return uniqueString;
    }
}
