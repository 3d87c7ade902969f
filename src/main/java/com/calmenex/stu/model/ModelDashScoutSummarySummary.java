package com.calmenex.stu.model;

import ld.b_2;

/**
 * Four independent int counts, each 0 when never set. Nothing here relates one to another or
 * rejects negative values.
 */
public class ModelDashScoutSummarySummary {
    @b_2("applications")
    private int applications;
    @b_2("earned")
    private int earned;
    @b_2("potential")
    private int potential;
    @b_2("students")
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
