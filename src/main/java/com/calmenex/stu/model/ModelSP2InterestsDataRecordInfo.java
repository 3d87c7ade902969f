/*
 * One interest entry, filled by Gson from JSON or built in code with just a name through the
 * second constructor.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelSP2InterestsDataRecordInfo {

    public ModelSP2InterestsDataRecordInfo() {

    }

    public ModelSP2InterestsDataRecordInfo(String interestName) {
        this.interestName = interestName;
    }

    @SerializedName("name")
    private String interestName;

    /**
     * Two icon variants come from icon_png and icon_png_high and are exposed as getIconNormal and
     * getIconHigh.
     */
    @SerializedName("icon_png")
    private String iconNormal;

    @SerializedName("icon_png_high")
    private String iconHigh;

    @SerializedName("id")
    private int id;

    @SerializedName("is_selected")
    private boolean isSelected;

    @SerializedName("has_icon")
    private boolean hasIcon;

    /**
     * Holds the server's position value as sent; nothing here sorts by it or checks it, and it is
     * 0 when missing.
     */
    @SerializedName("position")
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
