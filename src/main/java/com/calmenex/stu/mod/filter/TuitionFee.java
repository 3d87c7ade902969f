/*
 * Gson model for a tuition-fee range with the same min/max integer shape as ApplicationFee; an
 * absent bound stays 0.
 */
package com.calmenex.stu.mod.filter;

import com.google.gson.annotations.SerializedName;

public class TuitionFee {

    @SerializedName("max")
    private int max;

    @SerializedName("min")
    private int min;


    //GETTERS

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
