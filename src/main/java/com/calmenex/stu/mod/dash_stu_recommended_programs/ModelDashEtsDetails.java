/*
 * Gson-mapped score entry: a score name, a float score and a minimum score of open type.
 */
package com.calmenex.stu.mod.dash_stu_recommended_programs;

import com.google.gson.annotations.SerializedName;

public class ModelDashEtsDetails {
    /**
     * Declared Object, so Gson picks the type per value: a JSON number becomes Double, a string
     * String, null stays null.
     */
    @SerializedName("min_score")
    private Object minScore;

    @SerializedName("score")
    private float score;

    @SerializedName("scoreName")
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
