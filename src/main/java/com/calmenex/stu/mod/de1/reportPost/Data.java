package com.calmenex.stu.mod.de1.reportPost;

import ld.b_2;

/**
 * The message and postInfo fields are independent. Either one may be null without the other being
 * null.
 */
public class Data {

    @b_2("message")
    private String message;

    @b_2("postInfo")
    private PostInfo postInfo;

    public String getMessage() {
        return message;
    }

    /**
     * Returns null, not an empty PostInfo, when it was never assigned.
     */
    public PostInfo getPostInfo() {
        return postInfo;
    }
}
