/*
 * Holds only the post_content text from a created post's JSON.
 */
package com.calmenex.stu.mod.de1.createPost;

import com.google.gson.annotations.SerializedName;

public class PostInfo{

	@SerializedName("post_content")
	private String postContent;

	public String getPostContent(){
		return postContent;
	}
}
