/*
 * One country record with an id, names and optional icon paths in PNG and SVG form.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashStuTopPrefCountriesRecordsInfo {
    /**
     * has_icon is decoded on its own; the icon strings are not checked against it and may be null
     * when absent.
     */
    @SerializedName("has_icon")
    private boolean hasIcon;
    @SerializedName("icon_png")
    private String iconPng;
    @SerializedName("icon_svg")
    private String iconSvg;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("shortname")
    private String shortname;

    public String getIconPng() {
        return iconPng;
    }

    public String getIconSvg() {
        return iconSvg;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortname() {
        return shortname;
    }

    public boolean isHasIcon() {
        return hasIcon;
    }
}
