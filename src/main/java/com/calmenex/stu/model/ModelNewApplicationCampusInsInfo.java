/*
 * One institution's details as Gson parses them. The "is_public" and "isLogo" values are held as
 * ints rather than booleans, and "logoInfo" has no fixed element type.
 */
package com.calmenex.stu.model;

import java.util.List;

public class ModelNewApplicationCampusInsInfo {

    @com.google.gson.annotations.SerializedName("id")
    private int id;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("logo")
    private String logo;
    @com.google.gson.annotations.SerializedName("url")
    private String url;
    @com.google.gson.annotations.SerializedName("countryName")
    private String countryName;
    /**
     * Declared as int, so Gson expects a JSON number here; a JSON true or false makes parsing
     * fail.
     */
    @com.google.gson.annotations.SerializedName("is_public")
    private int isPublic;
    @com.google.gson.annotations.SerializedName("isLogo")
    private int isLogo;
    /**
     * Because the element type is Object, Gson fills this list with its generic values (maps,
     * lists, strings, doubles or booleans), and readers must cast them.
     */
    @com.google.gson.annotations.SerializedName("logoInfo")
    private List<Object> logoInfo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getIsLogo() {
        return isLogo;
    }

    public List<Object> getLogoInfo() {
        return logoInfo;
    }
}
