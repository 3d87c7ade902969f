package com.calmenex.stu.mod.de1.postReaction;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link PostReactionResponse} class deals with the response received from API of creating reaction.
 */
public class PostReactionResponse {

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
