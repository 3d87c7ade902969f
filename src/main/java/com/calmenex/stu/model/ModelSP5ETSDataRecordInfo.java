/*
 * One ETS entry: a name, an id and an optional list of input field definitions, filled by Gson or
 * created in code with only a name.
 */
package com.calmenex.stu.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ModelSP5ETSDataRecordInfo {

    public ModelSP5ETSDataRecordInfo() {

    }

    public ModelSP5ETSDataRecordInfo(String etsName) {
        this.etsName = etsName;
    }

    public String getEtsName() {
        return etsName;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the fields list itself; it is null when the fields key is absent, whatever hasField
     * reports.
     */
    public List<ModelSP5ETSDataRecordInfoFields> fileds() {
        return fieldsList;
    }

    public boolean hasField() {
        return hasField;
    }

    @SerializedName("name")
    private String etsName;

    @SerializedName("id")
    private int id;

    @SerializedName("has_fields")
    private boolean hasField;

    @SerializedName("fields")
    private List<ModelSP5ETSDataRecordInfoFields> fieldsList;
}
