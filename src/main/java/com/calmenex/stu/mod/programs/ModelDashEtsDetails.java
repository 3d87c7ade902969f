/*
 * Holds one named score and its minimum as floats read by Gson, and this class never compares
 * score against minScore.
 */
package com.calmenex.stu.mod.programs;

import com.google.gson.annotations.SerializedName;

public class ModelDashEtsDetails {

    @SerializedName("min_score")
    private float minScore;

    @SerializedName("score")
    private float score;

    @SerializedName("scoreName")
    private String scoreName;

    public float getMinScore() {
        return minScore;
    }

    public float getScore() {
        return score;
    }

    public String getScoreName() {
        return scoreName;
    }
}
