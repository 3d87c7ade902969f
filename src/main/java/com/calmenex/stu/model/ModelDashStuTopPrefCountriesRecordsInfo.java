package com.calmenex.stu.model;

import ld.b_2;

public class ModelDashStuTopPrefCountriesRecordsInfo {
    /**
     * Nothing ties this flag to the two icon strings. Either string may be null while the flag is
     * true.
     */
    @b_2("has_icon")
    private boolean hasIcon;
    @b_2("icon_png")
    private String iconPng;
    @b_2("icon_svg")
    private String iconSvg;
    @b_2("id")
    private int id;
    @b_2("name")
    private String name;
    @b_2("shortname")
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
