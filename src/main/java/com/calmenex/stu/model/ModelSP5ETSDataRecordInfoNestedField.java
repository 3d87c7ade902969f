package com.calmenex.stu.model;

import ld.b_2;

/**
 * Has the same fields as ModelSP5ETSDataRecordInfoFields minus isGroup and the child list, so it
 * cannot nest further.
 */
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

    @b_2("type")
    private String widgetInputType;

    @b_2("name")
    private String widgetLabelNameForServer;

    @b_2("label")
    private String widgetLabelName;

    @b_2("field_type")
    private String widget;

    @b_2("is_input")
    private boolean isInput;

    /**
     * Stored as floats, with no check that value lies between minimum and maximum or lands on a
     * step.
     */
    @b_2("maximum")
    private float maximumMarks;

    @b_2("minimum")
    private float minimumMarks;

    @b_2("step")
    private float marksIncrementValue;

    @b_2("value")
    private float value;
}
