package com.calmenex.stu.mod.de1.getReactions;

import ld.b_2;

/**
 * A {@link GetReactionResponse} class deals with the response received from API of fetching reactions.
 */
public class GetReactionResponse {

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
