package com.calmenex.stu.model;

import com.calmenex.stu.mod.add_application.CampusesEncodedItem;

import java.util.List;

/**
 * One program choice.
 */
public class ModelNewApplicationProgramRecordInfo {

    @ld.b_2("id")
    private int id;
    @ld.b_2("name")
    private String name;
    /**
     * Campuses come both as one string and as a typed list. Nothing here keeps the two consistent.
     */
    @ld.b_2("campuses")
    private String campuses;
    @ld.b_2("campuses_encoded")
    private List<CampusesEncodedItem> campusesEncoded;
    @ld.b_2("ets")
    private String ets;
    @ld.b_2("intakes")
    private String intakes;
    /**
     * An int here, while ModelProgramsRecordInfo holds duration as a String.
     */
    @ld.b_2("duration")
    private int duration;
    /**
     * An int, not a boolean. An unfilled value reads as 0.
     */
    @ld.b_2("is_selected")
    private int isSelected;
    @ld.b_2("url")
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCampuses() {
        return campuses;
    }

    public List<CampusesEncodedItem> getCampusesEncoded() {
        return campusesEncoded;
    }

    public String getEts() {
        return ets;
    }

    public String getIntakes() {
        return intakes;
    }

    public int getDuration() {
        return duration;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public String getUrl() {
        return url;
    }
}
