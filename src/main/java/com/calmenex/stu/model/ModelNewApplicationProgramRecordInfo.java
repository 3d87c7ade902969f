/*
 * One selectable program as Gson parses it. Campuses arrive twice, as a single "campuses" string
 * and as a structured "campuses_encoded" list, and "ets" and "intakes" stay strings. The selection
 * flag is a number rather than a boolean.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.add_application.CampusesEncodedItem;

import java.util.List;

public class ModelNewApplicationProgramRecordInfo {

    @com.google.gson.annotations.SerializedName("id")
    private int id;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    /**
     * The raw "campuses" text, kept as Gson reads it without any splitting.
     */
    @com.google.gson.annotations.SerializedName("campuses")
    private String campuses;
    /**
     * The same campuses as a list of CampusesEncodedItem objects, filled independently of the
     * string field above.
     */
    @com.google.gson.annotations.SerializedName("campuses_encoded")
    private List<CampusesEncodedItem> campusesEncoded;
    @com.google.gson.annotations.SerializedName("ets")
    private String ets;
    @com.google.gson.annotations.SerializedName("intakes")
    private String intakes;
    /**
     * An int here, while ModelProgramsRecordInfo keeps "duration" as a String, so the two program
     * models cannot share parsing of this value.
     */
    @com.google.gson.annotations.SerializedName("duration")
    private int duration;
    /**
     * Held as an int, so a JSON true or false under "is_selected" makes Gson parsing fail.
     */
    @com.google.gson.annotations.SerializedName("is_selected")
    private int isSelected;
    @com.google.gson.annotations.SerializedName("url")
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
