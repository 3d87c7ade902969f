package com.calmenex.stu.mod.dash_stu_recommended_programs;

import ld.b_2;

public class ModelDashEtsDetails {
    /**
     * Typed as Object, so any value type fits; check the runtime type before casting.
     */
    @b_2("min_score")
    private Object minScore;

    @b_2("score")
    private float score;

    @b_2("scoreName")
    private String scoreName;

    public Object getMinScore(){
        return minScore;
    }

    public float getScore(){
        return score;
    }

    public String getScoreName(){
        return scoreName;
    }
}
