package com.calmenex.stu.mod.get_preferences;

import java.util.List;

import ld.b_2;

public class PreferenceValue {

    /**
     * Null, not an empty list, when never assigned. Check before iterating.
     */
    @b_2("ets_details")
    private List<EtsDetailsItem> etsDetails;

    @b_2("ets_text")
    private String etsText;

    @b_2("id")
    private int id;

    @b_2("name")
    private String name;

    @b_2("value")
    private int value;

    /**
     * hasEts is never checked against etsDetails or etsText, so they may disagree.
     */
    @b_2("has_ets")
    private boolean hasEts;



    //GETTERS

    public List<EtsDetailsItem> getEtsDetails() {
        return etsDetails;
    }

    public String getEtsText() {
        return etsText;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isHasEts() {
        return hasEts;
    }
}
