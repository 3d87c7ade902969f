/*
 * Payload of the add-comment reply, pairing a server message with the CommentInfo it returns;
 * either is null when the JSON omits it.
 */
package com.calmenex.stu.mod.de1.addComments;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("commentInfo")
	private CommentInfo commentInfo;

	@SerializedName("message")
	private String message;

	public CommentInfo getCommentInfo(){
		return commentInfo;
	}

	public String getMessage(){
		return message;
	}
}
