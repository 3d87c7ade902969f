package com.calmenex.stu.mod.get_preferences;

import com.google.gson.annotations.SerializedName;

/**
 * One saved English test score field; the value is kept as sent.
 */
public class EtsDetailsItem {

    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
