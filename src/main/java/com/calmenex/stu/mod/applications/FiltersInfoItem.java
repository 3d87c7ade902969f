/*
 * Gson model of one filter entry, read from the five filter_* keys; Gson fills the fields directly
 * and the getters only return them.
 */
package com.calmenex.stu.mod.applications;

import com.google.gson.annotations.SerializedName;

public class FiltersInfoItem {

    @SerializedName("filter_name")
    private String filterName;

    @SerializedName("filter_type")
    private String filterType;

    @SerializedName("filter_field")
    private String filterField;

    @SerializedName("filter_value")
    private String filterValue;

    /**
     * The only numeric field: a missing filter_field_value reads as 0, while the string fields
     * read as null.
     */
    @SerializedName("filter_field_value")
    private int filterFieldValue;

    public String getFilterName() {
        return filterName;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getFilterField() {
        return filterField;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public int getFilterFieldValue() {
        return filterFieldValue;
    }
}
