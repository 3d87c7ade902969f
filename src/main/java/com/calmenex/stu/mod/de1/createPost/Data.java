/*
 * Inner payload of the create-post reply: a message string and the PostInfo describing the post's
 * content.
 */
package com.calmenex.stu.mod.de1.createPost;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("message")
	private String message;

	@SerializedName("postInfo")
	private PostInfo postInfo;

	public String getMessage(){
		return message;
	}

	public PostInfo getPostInfo(){
		return postInfo;
	}
}
