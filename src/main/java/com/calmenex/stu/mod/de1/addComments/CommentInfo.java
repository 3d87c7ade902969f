/*
 * Holds one comment as read from JSON: its text and the integer ids of the comment and of the post
 * it belongs to.
 */
package com.calmenex.stu.mod.de1.addComments;

import com.google.gson.annotations.SerializedName;

public class CommentInfo{

	@SerializedName("comment_content")
	private String commentContent;

	/**
	 * A missing or null comment_id leaves 0, because Gson never assigns null to a primitive field.
	 */
	@SerializedName("comment_id")
	private int commentId;

	@SerializedName("post_id")
	private int postId;

	public String getCommentContent(){
		return commentContent;
	}

	public int getCommentId(){
		return commentId;
	}

	public int getPostId(){
		return postId;
	}
}
