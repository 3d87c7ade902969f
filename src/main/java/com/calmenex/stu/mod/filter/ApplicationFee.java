package com.calmenex.stu.mod.filter;

import ld.b_2;

public class ApplicationFee {

    /**
     * Nothing here enforces min <= max. Both fields default to 0 when unassigned.
     */
    @b_2("max")
    private int max;

    @b_2("min")
    private int min;


    //GETTERS

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }
}
