/*
 * Gson model holding only the "message" string of a report-comment reply's data object.
 */
package com.calmenex.stu.mod.de1.reportComment;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
