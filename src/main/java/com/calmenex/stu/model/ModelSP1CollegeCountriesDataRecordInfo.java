package com.calmenex.stu.model;

import ld.b_2;

public class ModelSP1CollegeCountriesDataRecordInfo {

    /**
     * Declared explicitly because the String constructor would otherwise remove Java's implicit
     * no-argument one.
     */
    public ModelSP1CollegeCountriesDataRecordInfo() {

    }

    /**
     * Sets only the name. Every other field keeps its default: null for strings, 0 for ints, false
     * for flags.
     */
    public ModelSP1CollegeCountriesDataRecordInfo(String countryName) {
        this.countryName = countryName;
    }

    @b_2("name")
    private String countryName;

    @b_2("shortname")
    private String countryShortName;

    @b_2("icon_svg")
    private String imageUrl;

    /**
     * Held as an int, so an unset code reads as 0 and a leading zero cannot be kept.
     */
    @b_2("phonecode")
    private int countryCode;

    @b_2("icon_png")
    private String imageUrl2;

    @b_2("is_selected")
    private boolean isSelected;

    @b_2("is_preferred")
    private boolean isPreferred;

    @b_2("has_icon")
    private boolean hasIcon;

    @b_2("is_visible")
    private boolean isVisible;

    @b_2("id")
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
