/*
 * Gson fills each field of this tab entry from the JSON key named in its annotation. A missing key
 * leaves the field null, 0 or false.
 */
package com.calmenex.stu.mod.students;

import com.google.gson.annotations.SerializedName;

public class TabsItem {
    @SerializedName("name") private String name;
    @SerializedName("uniqueString") private String uniqueString;
    @SerializedName("label") private String label;
    /**
     * The count is read from JSON, not computed here, so it stays 0 when the key is missing.
     */
    @SerializedName("students") private int students;
    @SerializedName("isActive") private boolean isActive;

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public int getStudents() {
        return students;
    }

    public String getUniqueString() {
        return uniqueString;
    }

    public boolean isIsActive() {
        return isActive;
    }
}
