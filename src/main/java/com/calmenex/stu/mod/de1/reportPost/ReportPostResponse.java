/*
 * Outer Gson shape of a report-post reply, pairing this package's Data object with an integer
 * status read from "status".
 */
package com.calmenex.stu.mod.de1.reportPost;

import com.google.gson.annotations.SerializedName;

public class ReportPostResponse {

    @SerializedName("data")
    private Data data;

    @SerializedName("status")
    private int status;

    public Data getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
