package com.calmenex.stu.mod.notifications;

import ld.b_2;

/**
 * Every field is a plain String and no parsing or type checks happen here. Any field never
 * assigned is null.
 */
public class ModelNotificationsFilterInfoItem {

    @b_2("filter_field")
    private String filterField;

    @b_2("filter_field_value")
    private String filterFieldValue;

    @b_2("filter_name")
    private String filterName;

    @b_2("filter_type")
    private String filterType;

    @b_2("filter_value")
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
