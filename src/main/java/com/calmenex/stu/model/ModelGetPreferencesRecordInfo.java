package com.calmenex.stu.model;

import com.calmenex.stu.mod.get_preferences.PreferenceValue;

import ld.b_2;

public class ModelGetPreferencesRecordInfo {
    /**
     * Stored apart from preferenceValue, so the value object may be null while this is true. Check
     * it before use.
     */
    @b_2("hasPreferenceValue")
    private boolean hasPreferenceValue;
    @b_2("id")
    private int id;
    @b_2("preference_name")
    private String preferenceName;
    /**
     * Kept as the raw string. Nothing here checks that it is unique.
     */
    @b_2("preference_unique_string")
    private String preferenceUniqueString;
    @b_2("preferenceValue")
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

    public PreferenceValue getPreferenceValue() {
        return preferenceValue;
    }

    public boolean isHasPreferenceValue() {
        return hasPreferenceValue;
    }
}
