package com.calmenex.stu.mod.de1.postReaction;

import ld.b_2;

/**
 * A {@link Data} class deals with the data field.
 */
public class Data {

    /**
     * Null when unassigned; nothing here supplies a default message.
     */
    @b_2("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
