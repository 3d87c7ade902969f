/*
 * Gson model for one preference choice: an id, a name and an integer value, plus an optional list
 * of EtsDetailsItem entries and their text. The has_ets flag is parsed on its own, and nothing
 * here ties it to whether the list is present.
 */
package com.calmenex.stu.mod.get_preferences;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PreferenceValue {

    /**
     * Null when the JSON lacks "ets_details", since Gson only builds the list when the key is
     * present.
     */
    @SerializedName("ets_details")
    private List<EtsDetailsItem> etsDetails;

    @SerializedName("ets_text")
    private String etsText;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private int value;

    @SerializedName("has_ets")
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

    /**
     * The getter keeps the "is" prefix before the field name, giving isHasEts rather than hasEts.
     */
    public boolean isHasEts() {
        return hasEts;
    }
}
