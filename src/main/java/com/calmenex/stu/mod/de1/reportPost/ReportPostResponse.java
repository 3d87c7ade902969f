package com.calmenex.stu.mod.de1.reportPost;

import ld.b_2;

public class ReportPostResponse {

    @b_2("data")
    private Data data;

    @b_2("status")
    private int status;

    public Data getData() {
        return data;
    }

    /**
     * This is a primitive int, so a missing status reads as 0, never null.
     */
    public int getStatus() {
        return status;
    }
}
