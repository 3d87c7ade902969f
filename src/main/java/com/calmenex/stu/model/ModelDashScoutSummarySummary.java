/*
 * Four whole-number totals read from the "summary" object: applications, earned, potential and
 * students.
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashScoutSummarySummary {
    @SerializedName("applications")
    private int applications;
    /**
     * All four are ints: a missing key reads 0, and a value past the int range fails decoding.
     */
    @SerializedName("earned")
    private int earned;
    @SerializedName("potential")
    private int potential;
    @SerializedName("students")
    private int students;

    public int getApplications() {
        return applications;
    }

    public int getEarned() {
        return earned;
    }

    public int getPotential() {
        return potential;
    }

    public int getStudents() {
        return students;
    }
}
