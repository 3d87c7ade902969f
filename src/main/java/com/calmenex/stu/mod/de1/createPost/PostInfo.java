package com.calmenex.stu.mod.de1.createPost;

import ld.b_2;

/**
 * Carries only the content string. No post id is held here, unlike CommentInfo.
 */
public class PostInfo{

	@b_2("post_content")
	private String postContent;

	public String getPostContent(){
		return postContent;
	}
}
