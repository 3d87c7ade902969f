package com.calmenex.stu.model;

import ld.b_2;

public class ModelDashScoutSummaryData {
    @b_2("level")
    private int level;
    @b_2("summary")
    private ModelDashScoutSummarySummary modelDashScoutSummarySummary;

    public int getLevel() {
        return level;
    }

    /**
     * The getter name follows the "summary" string, not the field name. It may return null.
     */
    public ModelDashScoutSummarySummary getSummary() {
        return modelDashScoutSummarySummary;
    }
}
