/*
 * One country entry built by Gson from JSON keys, holding its names, two icon locations, two flags
 * and a numeric phone code. Only getters are exposed, so values are set only through the two
 * constructors or through deserialization.
 */
package com.calmenex.stu.model;

public class ModelLoginCountriesDataRecordInfo {

    @com.google.gson.annotations.SerializedName("id")
    private int id;
    @com.google.gson.annotations.SerializedName("name")
    private String countryName;
    @com.google.gson.annotations.SerializedName("shortname")
    private String countryShortName;
    /**
     * The "icon_svg" key lands in imageUrl, which getImageUrl returns.
     */
    @com.google.gson.annotations.SerializedName("icon_svg")
    private String imageUrl;
    /**
     * The "icon_png" key lands in imageUrl2, which getImageUrl2 returns.
     */
    @com.google.gson.annotations.SerializedName("icon_png")
    private String imageUrl2;
    @com.google.gson.annotations.SerializedName("is_selected")
    private boolean isSelected;
    @com.google.gson.annotations.SerializedName("has_icon")
    private boolean hasIcon;
    /**
     * The phone code is stored as an int, so any leading zeros in the sent value are lost.
     */
    @com.google.gson.annotations.SerializedName("phonecode")
    private int countryCode;

    /**
     * Builds an entry from a name alone: id and countryCode stay 0, both flags stay false and the
     * other strings stay null.
     */
    public ModelLoginCountriesDataRecordInfo(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Gson uses this no-argument constructor to create the instance before it writes fields from
     * the JSON.
     */
    public ModelLoginCountriesDataRecordInfo() {
    }

    public int getId() {
        return id;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public boolean isHasIcon() {
        return hasIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getCountryCode() {
        return countryCode;
    }
}
