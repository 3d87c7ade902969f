/*
 * Gson model for a report-post reply's data object, carrying a message string and a nested
 * PostInfo with the reported post's content.
 */
package com.calmenex.stu.mod.de1.reportPost;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("message")
    private String message;

    @SerializedName("postInfo")
    private PostInfo postInfo;

    public String getMessage() {
        return message;
    }

    public PostInfo getPostInfo() {
        return postInfo;
    }
}
