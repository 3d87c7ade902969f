package com.calmenex.stu.mod.de1.createPost;

import ld.b_2;

/**
 * Holds a message string beside the post details. Either one may be null when absent.
 */
public class Data{

	@b_2("message")
	private String message;

	@b_2("postInfo")
	private PostInfo postInfo;

	public String getMessage(){
		return message;
	}

	public PostInfo getPostInfo(){
		return postInfo;
	}
}
