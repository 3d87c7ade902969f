package com.calmenex.stu.model;

import java.util.List;

import ld.b_2;

/**
 * Its child entries have no isGroup flag and no fields list, so these types describe at most two
 * levels.
 */
public class ModelSP5ETSDataRecordInfoFields {

    public List<ModelSP5ETSDataRecordInfoNestedField> getNestedFieldsList() {
        return nestedFieldsList;
    }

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

    public boolean isGroup() {
        return isGroup;
    }

    public float getValue() {
        return value;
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

    @b_2("is_group")
    private boolean isGroup;

    /**
     * Floats: a step of 0.1 is stored as about 0.100000001, so repeated adding drifts. Nothing
     * here checks that minimum <= value <= maximum.
     */
    @b_2("maximum")
    private float maximumMarks;

    @b_2("minimum")
    private float minimumMarks;

    @b_2("step")
    private float marksIncrementValue;

    @b_2("value")
    private float value;

    @b_2("fields")
    private List<ModelSP5ETSDataRecordInfoNestedField> nestedFieldsList;
}
