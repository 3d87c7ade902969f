package com.calmenex.stu.mod.programs;

import ld.JsonKey;

public class ModelDashEtsDetails {

    /**
     * Floats round many decimals, such as 0.1f, so allow for that when comparing score with
     * minScore.
     */
    @JsonKey("min_score")
    private float minScore;

    @JsonKey("score")
    private float score;

    @JsonKey("scoreName")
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
