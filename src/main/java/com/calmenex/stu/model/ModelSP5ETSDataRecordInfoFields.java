/*
 * Describes one form input of an ETS entry: widget kind, labels, input type, numeric range and
 * step, a starting value, an is_group flag and an optional nested fields list.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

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

    /**
     * Keys differ from field names: type feeds widgetInputType, name feeds
     * widgetLabelNameForServer, label feeds widgetLabelName and field_type feeds widget; renaming
     * a Java field keeps parsing intact, changing an annotation string does not.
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

    @SerializedName("is_group")
    private boolean isGroup;

    /**
     * The four numbers are floats, so integers and decimals in JSON both parse; a missing key
     * gives 0, indistinguishable here from a sent 0.
     */
    @SerializedName("maximum")
    private float maximumMarks;

    @SerializedName("minimum")
    private float minimumMarks;

    @SerializedName("step")
    private float marksIncrementValue;

    @SerializedName("value")
    private float value;

    @SerializedName("fields")
    private List<ModelSP5ETSDataRecordInfoNestedField> nestedFieldsList;
}
