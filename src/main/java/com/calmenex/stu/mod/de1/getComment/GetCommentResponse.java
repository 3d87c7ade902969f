package com.calmenex.stu.mod.de1.getComment;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link GetCommentResponse} class deals with the response received from API of fetching comments.
 */
public class GetCommentResponse {

    /**
     * A primitive int, so a status never assigned reads as 0, not null.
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
