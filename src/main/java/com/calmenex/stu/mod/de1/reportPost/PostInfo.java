/*
 * Gson maps the snake_case "post_content" key onto this single read-only string.
 */
package com.calmenex.stu.mod.de1.reportPost;

import com.google.gson.annotations.SerializedName;

public class PostInfo {

    @SerializedName("post_content")
    private String postContent;

    public String getPostContent() {
        return postContent;
    }
}
