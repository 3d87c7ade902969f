/*
 * One preference record: an id, a name, a unique string and a nested PreferenceValue, plus a
 * hasPreferenceValue flag.
 */
package com.calmenex.stu.model;

import com.calmenex.stu.mod.get_preferences.PreferenceValue;

import com.google.gson.annotations.SerializedName;

public class ModelGetPreferencesRecordInfo {
    @SerializedName("hasPreferenceValue")
    private boolean hasPreferenceValue;
    @SerializedName("id")
    private int id;
    @SerializedName("preference_name")
    private String preferenceName;
    /**
     * Kept separate from preference_name; nothing here ties the two.
     */
    @SerializedName("preference_unique_string")
    private String preferenceUniqueString;
    @SerializedName("preferenceValue")
    private PreferenceValue preferenceValue;

    public int getId() {
        return id;
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    public String getPreferenceUniqueString() {
        return preferenceUniqueString;
    }

    /**
     * May be null when "preferenceValue" is absent, even if hasPreferenceValue is true, since each
     * decodes on its own.
     */
    public PreferenceValue getPreferenceValue() {
        return preferenceValue;
    }

    public boolean isHasPreferenceValue() {
        return hasPreferenceValue;
    }
}
