package com.calmenex.stu.mod.de1.getStudentSavingInfo;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link Data} class deals with the data field.
 */
public class Data {

    /**
     * Null until assigned, so check it before reading any saving.
     */
    @SerializedName("savingsInfo")
    private SavingsInfo savingsInfo;

    public SavingsInfo getSavingsInfo() {
        return savingsInfo;
    }
}
