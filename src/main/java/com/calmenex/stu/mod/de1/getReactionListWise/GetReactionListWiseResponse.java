package com.calmenex.stu.mod.de1.getReactionListWise;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link GetReactionListWiseResponse} class deals with the response received from API of fetching user wised reactions.
 */
public class GetReactionListWiseResponse {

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
