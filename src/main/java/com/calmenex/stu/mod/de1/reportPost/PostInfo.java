package com.calmenex.stu.mod.de1.reportPost;

import ld.b_2;

public class PostInfo {

    @b_2("post_content")
    private String postContent;

    /**
     * Returns null when no post content was assigned. Check before displaying it.
     */
    public String getPostContent() {
        return postContent;
    }
}
