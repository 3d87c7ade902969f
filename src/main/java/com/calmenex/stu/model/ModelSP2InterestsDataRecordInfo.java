package com.calmenex.stu.model;

import ld.b_2;

public class ModelSP2InterestsDataRecordInfo {

    /**
     * Declared explicitly because the String constructor would otherwise remove the implicit
     * no-argument one.
     */
    public ModelSP2InterestsDataRecordInfo() {

    }

    /**
     * Only the name is set. id and position start at 0, flags at false and both icon paths at
     * null.
     */
    public ModelSP2InterestsDataRecordInfo(String interestName) {
        this.interestName = interestName;
    }

    @b_2("name")
    private String interestName;

    @b_2("icon_png")
    private String iconNormal;

    @b_2("icon_png_high")
    private String iconHigh;

    @b_2("id")
    private int id;

    @b_2("is_selected")
    private boolean isSelected;

    @b_2("has_icon")
    private boolean hasIcon;

    @b_2("position")
    private int position;

    public String getIconHigh() {
        return iconHigh;
    }

    public String getIconNormal() {
        return iconNormal;
    }

    public int getId() {
        return id;
    }

    public String getInterestName() {
        return interestName;
    }

    public int getPosition() {
        return position;
    }

    public boolean isHasIcon() {
        return hasIcon;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
