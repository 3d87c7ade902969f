package com.calmenex.stu.mod.de1.getStudentSavingInfo;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link GetStudentSavingInfoResponse} class deals with the response received from API of fetching student saving info.
 */
public class GetStudentSavingInfoResponse {

    /**
     * A primitive int, so a status never assigned reads as 0 rather than null.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
