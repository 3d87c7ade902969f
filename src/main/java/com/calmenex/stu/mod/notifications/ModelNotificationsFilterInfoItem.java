/*
 * Gson model for one notification filter entry with five string keys: the field, the field's
 * value, and the filter's name, type and value. Each is kept as a String, and Gson turns a JSON
 * number under these keys into its text form.
 */
package com.calmenex.stu.mod.notifications;

import com.google.gson.annotations.SerializedName;

public class ModelNotificationsFilterInfoItem {

    @SerializedName("filter_field")
    private String filterField;

    @SerializedName("filter_field_value")
    private String filterFieldValue;

    @SerializedName("filter_name")
    private String filterName;

    @SerializedName("filter_type")
    private String filterType;

    @SerializedName("filter_value")
    private String filterValue;

    //GETTERS


    public String getFilterField() {
        return filterField;
    }

    public String getFilterFieldValue() {
        return filterFieldValue;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getFilterValue() {
        return filterValue;
    }
}
