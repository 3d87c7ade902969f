package com.calmenex.stu.mod.de1;

import ld.b_2;

/**
 * status reads 0 when absent and data stays null, so check both before use.
 */
public class AllFeedResponse {
    @b_2("status")
    private int status;

    @b_2("data")
    private Data data;

    public int getStatus(){
        return status;
    }

    public Data getData(){
        return data;
    }
}
