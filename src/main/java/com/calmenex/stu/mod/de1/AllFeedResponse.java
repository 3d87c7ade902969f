/*
 * Top-level Gson-mapped response with an integer "status" and a "data" object of this package's
 * Data type, null when absent.
 */
package com.calmenex.stu.mod.de1;

import com.google.gson.annotations.SerializedName;

public class AllFeedResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private Data data;

    public int getStatus(){
        return status;
    }

    public Data getData(){
        return data;
    }
}
