package com.calmenex.stu.mod.de1.getComment;

import ld.b_2;

/**
 * A {@link GetCommentResponse} class deals with the response received from API of fetching comments.
 */
public class GetCommentResponse {

    /**
     * A primitive int, so a status never assigned reads as 0, not null.
     */
    @b_2("status")
    private int status;

    @b_2("data")
    private Data data;

    public int getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
