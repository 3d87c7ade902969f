package com.calmenex.stu.mod.de1.postReaction;

import com.google.gson.annotations.SerializedName;

/**
 * A {@link Data} class deals with the data field.
 */
public class Data {

    /**
     * Null when unassigned; nothing here supplies a default message.
     */
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
