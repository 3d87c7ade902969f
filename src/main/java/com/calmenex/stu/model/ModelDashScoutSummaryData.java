/*
 * Decoded "data" object pairing a level number with the ModelDashScoutSummarySummary under
 * "summary".
 */
package com.calmenex.stu.model;

import com.google.gson.annotations.SerializedName;

public class ModelDashScoutSummaryData {
    @SerializedName("level")
    private int level;
    @SerializedName("summary")
    private ModelDashScoutSummarySummary modelDashScoutSummarySummary;

    public int getLevel() {
        return level;
    }

    /**
     * Null when the "summary" key is missing.
     */
    public ModelDashScoutSummarySummary getSummary() {
        return modelDashScoutSummarySummary;
    }
}
