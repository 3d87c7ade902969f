package com.calmenex.stu.mod.de1.getReactions;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link GetReactionResponse} class deals with the response received from API of fetching reactions.
 */
public class GetReactionResponse {

    /**
     * A primitive int, so an unassigned status reads as 0.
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
