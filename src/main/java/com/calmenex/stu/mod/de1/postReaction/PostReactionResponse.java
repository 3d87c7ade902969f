package com.calmenex.stu.mod.de1.postReaction;

import ld.b_2;

/**
 * A {@link PostReactionResponse} class deals with the response received from API of creating reaction.
 */
public class PostReactionResponse {

    /**
     * A primitive int, so an unassigned status reads as 0.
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
