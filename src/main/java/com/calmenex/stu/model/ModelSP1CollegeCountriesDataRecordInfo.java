/*
 * Describes one country entry that Gson fills from JSON by annotated key, with a no-arg
 * constructor and a name-only constructor for building entries in code.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelSP1CollegeCountriesDataRecordInfo {

    public ModelSP1CollegeCountriesDataRecordInfo() {

    }

    /**
     * Sets only the name; every other field keeps its default of null, 0 or false.
     */
    public ModelSP1CollegeCountriesDataRecordInfo(String countryName) {
        this.countryName = countryName;
    }

    @SerializedName("name")
    private String countryName;

    @SerializedName("shortname")
    private String countryShortName;

    /**
     * The two icon URLs come from separate keys: icon_svg is stored here and icon_png in
     * imageUrl2.
     */
    @SerializedName("icon_svg")
    private String imageUrl;

    /**
     * Read from the phonecode key as an int; a fractional number or a non-numeric string there
     * makes Gson throw during parsing.
     */
    @SerializedName("phonecode")
    private int countryCode;

    @SerializedName("icon_png")
    private String imageUrl2;

    @SerializedName("is_selected")
    private boolean isSelected;

    @SerializedName("is_preferred")
    private boolean isPreferred;

    @SerializedName("has_icon")
    private boolean hasIcon;

    @SerializedName("is_visible")
    private boolean isVisible;

    @SerializedName("id")
    private int id;

    public int getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public int getId() {
        return id;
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

    public boolean isPreferred() {
        return isPreferred;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isVisible() {
        return isVisible;
    }
}
