package com.calmenex.stu.mod.de1.getStudentSavingInfo;

import ld.b_2;

/**
 * A {@link Data} class deals with the data field.
 */
public class Data {

    /**
     * Null until assigned, so check it before reading any saving.
     */
    @b_2("savingsInfo")
    private SavingsInfo savingsInfo;

    public SavingsInfo getSavingsInfo() {
        return savingsInfo;
    }
}
