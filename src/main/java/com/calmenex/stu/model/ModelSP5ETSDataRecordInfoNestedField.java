/*
 * Carries one nested form input under an ETS field, with the same keys and getters as the parent
 * type minus is_group and the nested fields list.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelSP5ETSDataRecordInfoNestedField {

    public String getWidget() {
        return widget;
    }

    public String getWidgetLabelName() {
        return widgetLabelName;
    }

    public String getWidgetLabelNameForServer() {
        return widgetLabelNameForServer;
    }

    public String getWidgetInputType() {
        return widgetInputType;
    }

    public boolean isInput() {
        return isInput;
    }

    public float getMaximumMarks() {
        return maximumMarks;
    }

    public float getMinimumMarks() {
        return minimumMarks;
    }

    public float getMarksIncrementValue() {
        return marksIncrementValue;
    }

    public float getValue() {
        return value;
    }

    /**
     * As in the parent type, type, name, label and field_type map to differently named fields, so
     * keep the annotation strings unchanged when renaming.
     */
    @SerializedName("type")
    private String widgetInputType;

    @SerializedName("name")
    private String widgetLabelNameForServer;

    @SerializedName("label")
    private String widgetLabelName;

    @SerializedName("field_type")
    private String widget;

    @SerializedName("is_input")
    private boolean isInput;

    /**
     * Range, step and value are floats that default to 0 when absent.
     */
    @SerializedName("maximum")
    private float maximumMarks;

    @SerializedName("minimum")
    private float minimumMarks;

    @SerializedName("step")
    private float marksIncrementValue;

    @SerializedName("value")
    private float value;
}
